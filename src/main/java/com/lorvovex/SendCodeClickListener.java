/*
 * Handles a tap on the send-code button. It copies the phone field into the activity, disables the
 * button for three seconds, and, for a non-empty number that passes Registers.isValidPhone,
 * replaces any running SmsCodeTask with a new one given that number. An empty or invalid number
 * only shows a short toast.
 */
package com.lorvovex;

import android.view.View;

final class SendCodeClickListener
	implements View.OnClickListener
{
	final Registers activity;

	SendCodeClickListener(Registers paramRegisters)
	{
		this.activity = paramRegisters;
	}

	public final void onClick(View paramView)
	{
		this.activity.phoneNumber = this.activity.phoneEdit.getText().toString();
		// Block repeated taps for three seconds
		this.activity.verificationButton.setClickable(false);
		// The re-enable is posted before any validation, so the button becomes clickable again
		// after 3000 ms even when the input is rejected.
		this.activity.handler.postDelayed(new ReenableSendButtonRunnable(this), 3000L);
		if ((this.activity.phoneNumber != null) && (!this.activity.phoneNumber.equals("")))
		{
			if (Registers.isValidPhone(this.activity.phoneNumber))
			{
				if (this.activity.registerTask != null)
				{
					this.activity.registerTask.cancel(true);
					this.activity.registerTask = null;
				}
				this.activity.registerTask = new SmsCodeTask(this.activity);
				this.activity.registerTask.execute(new String[] { this.activity.phoneNumber });
			}
			else
			{
				com.widget.ToastCompat.makeText(this.activity, "请输入正确的开户手机号", com.widget.ToastCompat.shortDuration);
				com.widget.ToastCompat.show();
			}
		}
		else
		{
			com.widget.ToastCompat.makeText(this.activity, "请输入正确的开户手机号", com.widget.ToastCompat.shortDuration);
			com.widget.ToastCompat.show();
		}
	}
}
