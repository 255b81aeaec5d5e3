/*
 * Handles the register button on Registers. It copies the form's fields into the activity, checks
 * them in a fixed order and either starts a RegisterTask or shows a toast for the first check that
 * fails. The soft keyboard is hidden whichever path is taken.
 */
package com.lorvovex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RegisterSubmitClickListener
	implements View.OnClickListener
{
	final Registers activity;

	RegisterSubmitClickListener(Registers paramRegisters)
	{
		this.activity = paramRegisters;
	}

	public final void onClick(View paramView)
	{
		// Block repeated taps for three seconds
		this.activity.doneButton.setClickable(false);
		this.activity.handler.postDelayed(new ReenableRegisterButtonRunnable(this), 3000L);
		// Stored on the activity, where RegisterTask can reach them, before any check runs.
		this.activity.phoneNumber = this.activity.phoneEdit.getText().toString();
		this.activity.verificationCode = this.activity.verificationEdit.getText().toString();
		// The checks run in this order: phone non-empty, phone valid by Registers.isValidPhone,
		// code non-empty, password non-empty, confirmation non-empty, then the two passwords
		// equal. Only the first failure shows a message.
		if ((this.activity.phoneNumber != null) && (!this.activity.phoneNumber.equals("")))
		{
			if (Registers.isValidPhone(this.activity.phoneNumber))
			{
				if ((this.activity.verificationCode != null) && (!this.activity.verificationCode.equals("")))
				{
					// Passwords are read only once the phone and code have passed their checks.
					this.activity.password = this.activity.passwordEdit.getText().toString();
					this.activity.confirmPassword = this.activity.confirmPasswordEdit.getText().toString();
					if ((this.activity.password != null) && (!this.activity.password.equals("")))
					{
						if ((this.activity.confirmPassword != null) && (!this.activity.confirmPassword.equals("")))
						{
							if (this.activity.password.equals(this.activity.confirmPassword))
							{
								// verificationTask holds a single task, so a running one is
								// cancelled and dropped before the new one replaces it.
								if (this.activity.verificationTask != null)
								{
									this.activity.verificationTask.cancel(true);
									this.activity.verificationTask = null;
								}
								this.activity.mode = 2;
								this.activity.verificationTask = new RegisterTask(this.activity);
								// Only the phone number and code are passed; the password stays in
								// the activity's fields.
								this.activity.verificationTask.execute(new String[] { this.activity.phoneNumber, this.activity.verificationCode });
							}
							else
							{
								com.widget.ToastCompat.makeText(this.activity, "确认密码必须和密码保持一致", com.widget.ToastCompat.longDuration);
								com.widget.ToastCompat.show();
							}
						}
						else
						{
							com.widget.ToastCompat.makeText(this.activity, "请您输入确认密码", com.widget.ToastCompat.longDuration);
							com.widget.ToastCompat.show();
						}
					}
					else
					{
						com.widget.ToastCompat.makeText(this.activity, "请您输入密码", com.widget.ToastCompat.longDuration);
						com.widget.ToastCompat.show();
					}
				}
				else
				{
					com.widget.ToastCompat.makeText(this.activity, "您未输入验证码或验证码有误，请重新输入", com.widget.ToastCompat.longDuration);
					com.widget.ToastCompat.show();
				}
			}
			else
			{
				com.widget.ToastCompat.makeText(this.activity, "请输入正确的开户手机号", com.widget.ToastCompat.shortDuration);
				com.widget.ToastCompat.show();
			}
		}
		else
		{
			// An empty phone number gets the same short toast as an invalid one.
			com.widget.ToastCompat.makeText(this.activity, "请输入正确的开户手机号", com.widget.ToastCompat.shortDuration);
			com.widget.ToastCompat.show();
		}
		// Runs after every branch, including the failures, so the keyboard never covers the toast.
		InputMethodManager inputMethodManager = (InputMethodManager)paramView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager.isActive())
		{
			inputMethodManager.hideSoftInputFromWindow(paramView.getApplicationWindowToken(), 0);
		}
	}
}
