package com.lorvovex;

import android.text.Editable;
import android.text.TextWatcher;

final class WordCountWatcher
  implements TextWatcher
{
  final FeedBack feedBack;
  
  WordCountWatcher(FeedBack paramFeedBack)
  {
    this.feedBack = paramFeedBack;
  }
  
  public final void afterTextChanged(Editable paramEditable)
  {
    this.feedBack.textLimit = (this.feedBack.maxLength - paramEditable.length());
    this.feedBack.noteText.setText("请留下您的宝贵意见:(" + this.feedBack.textLimit + "字)");
  }
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
