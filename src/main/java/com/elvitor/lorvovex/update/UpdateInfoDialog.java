/*
 * Shows the available version and its change text with decline and confirm buttons. Either button
 * reports its choice and the position given to the constructor to the UpdateChoiceListener, then
 * closes the dialog. With no listener set, the buttons only close it.
 */
package com.elvitor.lorvovex.update;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.shanghaionstarvc.R;

public final class UpdateInfoDialog extends Dialog {
	
	public Context context;
	TextView versionView;
	TextView typeView;
	TextView infoView;
	Button noButton;
	Button yesButton;
    TextView titleView;
	int position;
	String info;
	String version;
	UpdateChoiceListener listener;
	
	/**
	 * Inflates the layout and fills the views right away, so info and version must be known at
	 * construction. A null version appears as "null" in the text.
	 */
	public UpdateInfoDialog(Context context, int position, String info, String version) {
		super(context, R.style.dialog);
		this.context = context;
		this.position = position;
		this.info = info;
		this.version = version;
		setContentView(R.layout.updatinfo_dialog);
        versionView = (TextView)findViewById(R.id.updateVersion);
        typeView = (TextView)findViewById(R.id.updateType);
        infoView = (TextView)findViewById(R.id.updateInfo);
        noButton = (Button)findViewById(R.id.btn_no);
        yesButton = (Button)findViewById(R.id.btn_yes);
        titleView = (TextView)findViewById(R.id.numbertype_tittle);
        titleView.setText("系统升级");
   
        String versionStr = "语驾有新版本(V"+this.version+"),更新内容为：";
        versionView.setText(versionStr);
        infoView.setText(this.info);
        noButton.setOnClickListener(new UpdateInfoCancelListener(this));
        yesButton.setOnClickListener(new UpdateInfoConfirmListener(this));
    }
	
    /**
     * The listener is read at click time, so it can be set at any point before the user presses a
     * button.
     */
    public void setListener(UpdateChoiceListener listener) {
    	this.listener = listener;
    }
}
