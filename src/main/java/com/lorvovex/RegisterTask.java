package com.lorvovex;

import android.os.AsyncTask;

import com.elvitor.contactsync.CheckTelAndCodeService;
import com.elvitor.contactsync.ServiceResult;
import com.elvitor.protocol.CheckTelAndCodeBean;
import com.widget.ToastCompat;
import com.ralvilor.DownloadDialog;

final class RegisterTask
  extends AsyncTask
{
  final Registers registers;
  
  RegisterTask(Registers paramRegisters)
  {
    this.registers = paramRegisters;
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    String[] arrayOfString = (String[])paramVarArgs;
    CheckTelAndCodeService.checkTelAndCode(arrayOfString[0], arrayOfString[1]);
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
      CheckTelAndCodeBean localCheckTelAndCodeBean = (CheckTelAndCodeBean)ServiceResult.getInstance().getData();
      if ((localCheckTelAndCodeBean == null) || (localCheckTelAndCodeBean.getProperty(0) == null))
      {
        ToastCompat.makeText(this.registers, "注册失败，请稍后重试!", ToastCompat.shortDuration);
        ToastCompat.show();
        return;
      }
      if (localCheckTelAndCodeBean.getProperty(0).equals("200"))
      {
        if (this.registers.mode == 2)
        {
          if (this.registers.checkTask != null)
          {
            this.registers.checkTask.cancel(true);
            this.registers.checkTask = null;
          }
          this.registers.checkTask = new RegisterConfirmTask(this.registers);
          this.registers.checkTask.execute(new String[] { "", "", this.registers.phoneNumber, this.registers.password, "", "", "" });
        }
        else if ((this.registers.scrollDialog != null) && (this.registers.scrollDialog.isShowing()))
        {
          this.registers.scrollDialog.dismiss();
        }
      }
      else if (localCheckTelAndCodeBean != null)
      {
        if (localCheckTelAndCodeBean.getProperty(1) != null)
        {
          ToastCompat.makeText(this.registers, localCheckTelAndCodeBean.getProperty(1).toString(), ToastCompat.shortDuration);
          ToastCompat.show();
        }
        else if (localCheckTelAndCodeBean.getProperty(2) != null)
        {
          ToastCompat.makeText(this.registers, localCheckTelAndCodeBean.getProperty(2).toString(), ToastCompat.shortDuration);
          ToastCompat.show();
        }
      }
      return;
    }
    ToastCompat.makeText(this.registers, "当前网络不稳定，请重试。", ToastCompat.shortDuration);
    ToastCompat.show();
  }
  
  protected final void onPreExecute()
  {
    super.onPreExecute();
    if ((this.registers.scrollDialog != null) && (this.registers.scrollDialog.isShowing())) {
      this.registers.scrollDialog.dismiss();
    }
    if (this.registers.mode == 2)
    {
      this.registers.scrollDialog = null;
      this.registers.scrollDialog = new DownloadDialog(this.registers);
      this.registers.scrollDialog.setProgressText("正在提交请求…");
      this.registers.scrollDialog.show();
    }
  }
  
  protected final void onProgressUpdate(Object... paramVarArgs)
  {
    super.onProgressUpdate((Integer[])paramVarArgs);
  }
}
