package com.lorvovex;

import android.os.AsyncTask;

import com.elvitor.onstar.service.RegistrationCodeSender;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.SendCodeToRegResult;
import com.widget.ToastCompat;
import com.ralvilor.DownloadDialog;

final class SmsCodeTask
  extends AsyncTask
{
  final Registers registers;
  
  SmsCodeTask(Registers paramRegisters)
  {
    this.registers = paramRegisters;
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    RegistrationCodeSender.sendRegistrationCode(((String[])paramVarArgs)[0]);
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
      SendCodeToRegResult localSendCodeToRegResult = (SendCodeToRegResult)ServiceResult.getInstance().getData();
      if ((localSendCodeToRegResult == null) || (localSendCodeToRegResult.getProperty(0) == null))
      {
        ToastCompat.makeText(this.registers, "获取验证码失败，请稍后重试!", ToastCompat.shortDuration);
        ToastCompat.show();
        return;
      }
      if (localSendCodeToRegResult.getProperty(0).equals("200"))
      {
        ToastCompat.makeText(this.registers, "验证码已下发，请注意查收!", ToastCompat.shortDuration);
        ToastCompat.show();
        return;
      }
      if (localSendCodeToRegResult.getProperty(2) != null)
      {
        ToastCompat.makeText(this.registers, localSendCodeToRegResult.getProperty(2).toString(), ToastCompat.shortDuration);
        ToastCompat.show();
        return;
      }
      ToastCompat.makeText(this.registers, "获取验证码失败，请稍后重试!", ToastCompat.shortDuration);
      ToastCompat.show();
    }
    else
    {
      ToastCompat.makeText(this.registers, "当前网络不稳定，请重试。", ToastCompat.shortDuration);
      ToastCompat.show();
    }
  }
  
  protected final void onPreExecute()
  {
    super.onPreExecute();
    if ((this.registers.scrollDialog != null) && (this.registers.scrollDialog.isShowing())) {
      this.registers.scrollDialog.dismiss();
    }
    this.registers.scrollDialog = null;
    this.registers.scrollDialog = new DownloadDialog(this.registers);
    this.registers.scrollDialog.setProgressText("正在提交请求…");
    this.registers.scrollDialog.show();
  }
  
  protected final void onProgressUpdate(Object... paramVarArgs)
  {
    super.onProgressUpdate((Integer[])paramVarArgs);
  }
}
