package com.lorvovex;

import android.content.Intent;
import android.os.AsyncTask;

import com.elvitor.contactsync.ServiceResult;
import com.elvitor.contact.PrefsUtil;
import com.elvitor.contactsync.ContactUtils;
import com.elvitor.onstar.service.Register;
import com.elvitor.protocol.RegisterResult;
import com.widget.ToastCompat;

final class RegisterConfirmTask
  extends AsyncTask
{
  final Registers registers;
  
  RegisterConfirmTask(Registers paramRegisters)
  {
    this.registers = paramRegisters;
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    String[] arrayOfString = (String[])paramVarArgs;
    Register.register(arrayOfString[0], arrayOfString[1], arrayOfString[2], arrayOfString[3], arrayOfString[4], arrayOfString[5], arrayOfString[6]);
    return null;
  }
  
  protected final void onCancelled()
  {
    super.onCancelled();
  }
  
  protected final void onPostExecute(Object paramObject)
  {
    super.onPostExecute((Integer)paramObject);
    if ((this.registers.scrollDialog != null) && (this.registers.scrollDialog.isShowing())) {
      this.registers.scrollDialog.dismiss();
    }
    if (ServiceResult.getInstance().getStatus() == 0)
    {
      RegisterResult localRegisterResult = (RegisterResult)ServiceResult.getInstance().getData();
      if ((localRegisterResult == null) || (localRegisterResult.getProperty(0) == null))
      {
        ToastCompat.makeText(this.registers, "注册失败，请稍后重试!", ToastCompat.shortDuration);
        ToastCompat.show();
        return;
      }
      if (localRegisterResult.getProperty(0).equals("200"))
      {
        ToastCompat.makeText(this.registers, "注册成功！", ToastCompat.shortDuration);
        ToastCompat.show();
        PrefsUtil.putString("IsLogined", "1", this.registers);
        PrefsUtil.putString("MSC_PHONENUM", this.registers.phoneNumber, this.registers);
        PrefsUtil.putString("MSC_PWD", this.registers.password, this.registers);
        ContactUtils.saveSetting("PHONENUMBER", this.registers.phoneNumber, this.registers);
        ContactUtils.saveSetting("USERPWD", this.registers.password, this.registers);
        Intent localIntent = new Intent(this.registers, WhiteStar.class);
        this.registers.startActivity(localIntent);
        this.registers.finish();
        return;
      }
      if (localRegisterResult.getProperty(2) != null)
      {
        ToastCompat.makeText(this.registers, localRegisterResult.getProperty(2).toString(), ToastCompat.shortDuration);
        ToastCompat.show();
        return;
      }
    }
    else
    {
      ToastCompat.makeText(this.registers, "当前网络不稳定，请重试。", ToastCompat.shortDuration);
      ToastCompat.show();
    }
  }
  
  protected final void onProgressUpdate(Object... paramVarArgs)
  {
    super.onProgressUpdate((Integer[])paramVarArgs);
  }
}
