/*
 * Inflates every layout named in LOOKUPS under Robolectric and checks that each listed id is found
 * in it as an instance of the listed class. It then checks that the listed animations load as
 * AnimationSet, that dialog_rotate loads as an AnimationDrawable and that yemianbg decodes to a
 * bitmap. Both tests turn resource names into ids through id, which fails the test when the name
 * is unknown in the app package. A renamed or deleted resource therefore shows up as a named
 * missing resource rather than as a later null. The themed context and its Resources are built
 * once per test instance and shared by both tests.
 */
package com.shanghaionstarvc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources as the code finds and casts them. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Each layout, then the ids the code looks up in it with the class it casts them to (plain names are android.widget). */
    static final String[] LOOKUPS = {
        "main",
        "login login_bg:LinearLayout loginphonenum,loginpassword:EditText login,login_findps,login_register:Button",
        "register registerbg:LinearLayout registernum,register_verification_edit,newpassword_edit1,confirmpassword_edit2:EditText"
            + " btn_registerVerification_code,register_btn_done,register_back:Button",
        "findpsone findpsoneLY:LinearLayout findpsone_phone_edit,findpsone_verification_edit:EditText"
            + " findpsone_back,findpsone_btn_next,btn_Verification_code:Button",
        "findpstwo findpstwoLY:LinearLayout findpstwo_ps_edit,findpstwo_confirm_edit:EditText"
            + " findpstwo_back,findpstwo_btn_done,findpstwo_btn_pre:Button",
        "activity_main layout:com.ralvilor.ScrollLayout rightnow:Button",
        "mainpage usenote,cloudcontact,mainset,contactnote:TextView usenoteimg,cloudcontactimg,setimg,contactinfo:ImageView"
            + " whitestar,aboutcarstore,aboutuploadcontact,aboutsongdia,usecontacts,clearcontact,changepassword,aboutanstar,"
            + "feedback,loginout:LinearLayout usernotes,Settinglayout:RelativeLayout",
        "note1 store:LinearLayout mainpage:Button note1scroll:com.ralvilor.Myscollview",
        "note2 store:LinearLayout mainpage:Button note2scroll:com.ralvilor.Myscollview",
        "note3 store:LinearLayout mainpage:Button note3scroll:com.ralvilor.Myscollview",
        "activity_use_help totalBG:LinearLayout use_help_back:Button usehelptitle,txt_save,txt_upload,txt_dial:TextView"
            + " cursor,pageBg:ImageView use_help_viewpager:android.support.v4.view.ViewPager",
        "aboutversion aboutversionLY:LinearLayout gotocoming,aboutversion_back:Button appversion,aboutbottom:TextView",
        "feedback feedbackLY:LinearLayout txt_specialnote1:TextView feedback_edit:EditText feedback_back,feedback_btn_done:Button",
        "passwordchage passwordchageLY:LinearLayout oldpassword_edit,newpassword_edit,confirmpassword_edit:EditText"
            + " passwordchage_back,passwordchange_btn_done:Button",
        "firstuploadfriends firstuploadbg,allupload,partupload:LinearLayout firstbtnback:Button",
        "firstuploadfriendsreply firstuploadreplybg:LinearLayout titlnum,rightcontactnum,errocontactnum:TextView"
            + " actionview,uploadfinish:Button",
        "uploadsuccess upload_bg:LinearLayout addfriend_back,addfriend_collect:Button add_totalSelect:CheckBox"
            + " addfriendList:ListView add_letterlist:com.ralvilor.UploadLetterListView addfriend_success_ivtittle:TextView",
        "localuploadf localuploadf_bg,localerroLinear:LinearLayout friendstitle,logcalerror_txt:TextView"
            + " addfriend_back,addfriend_collect:Button fcheck_for_mobile,fcheck_for_by,fcheck_for_work,fcheck_for_home:CheckBox"
            + " ivbtn_mobile,ivbtn_by,ivbtn_work,ivbtn_home:ImageButton local_upload_nameedit,local_upload_phoneedit,"
            + "local_upload_byedit,local_upload_companyedit,local_upload_homeedit:EditText",
        "delfriend localuploadf_bg,erroLinear:LinearLayout error_txt:TextView delfriend_back,delfriend_collect,delFriend_del:Button"
            + " fcheck_for_mobile,fcheck_for_by,fcheck_for_work,fcheck_for_home:CheckBox ivbtn_mobile,ivbtn_by,ivbtn_work,"
            + "ivbtn_home:ImageButton delFriend_nameedit,delFriend_phoneedit,delFriend_byedit,delFriend_companyedit,"
            + "delFriend_homeedit:EditText",
        "list_item_addsuccess alpha,ContactName,errorMsg:TextView uploadcheckbox:CheckBox errorEdit:EditText"
            + " errorMsg_layout,detialinfo:RelativeLayout",
        "showfriendsadapter showAlpha,showListContent:TextView showListContently:LinearLayout",
        "unavailable_friend_list_adapter name,errorMsg:TextView namellyy:LinearLayout",
        "mydialog tv_pro,tv_pro_real:TextView iv:ImageView",
        "textdialog textView1:TextView",
        "updatinfo_dialog numbertype_tittle,updateVersion,updateType,updateInfo:TextView btn_no,btn_yes:Button",
        "updateprogressdialog updatepross:TextView updateprogress:ProgressBar btn_no,btn_yes:Button",
        "test testbg,bottomline:LinearLayout bottom1,bottom2,bottom3:RelativeLayout mainpage:Button"
            + " testtile,textcunchu,textshangchuan,textyutin:TextView notelayout:com.ralvilor.ScrollLayout",
    };

    /**
     * Wrapping the application in a platform theme gives inflation a theme to resolve the layouts'
     * theme attributes against.
     */
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_NoTitleBar);
    /**
     * Resources of the themed context, used by id for every name lookup and by the drawable and
     * raw-stream checks.
     */
    final Resources res = context.getResources();

    /**
     * Looks a resource up by name and type in the app package, e.g. id("login", "layout").
     * getIdentifier gives 0 for an unknown name, so the assertion turns that into a failure such
     * as "id loginphonenum missing" instead of returning 0.
     */
    int id(String name, String type) {
        int id = res.getIdentifier(name, type, "com.shanghaionstarvc");
        assertTrue(type + " " + name + " missing", id != 0);
        return id;
    }

    @Test
    public void everyLookedUpViewIsThereWithTheClassItIsCastTo() throws Exception {
        // Each row splits on spaces into the layout name and groups of "ids:Class". For example,
        // "textdialog textView1:TextView" gives parts[0] = "textdialog" and one group, which is
        // why the inner loop starts at 1.
        for (String row : LOOKUPS) {
            String[] parts = row.split(" ");
            // A null parent inflates the whole tree without attaching it anywhere; only lookups
            // follow, so the root's layout params are not needed.
            View root = LayoutInflater.from(context).inflate(id(parts[0], "layout"), null);
            for (int i = 1; i < parts.length; i++) {
                // The class is everything after the colon, and the ids are everything before it. A
                // group with no colon makes indexOf give -1, so the whole group is read as a class
                // name and substring(0, -1) below throws.
                String cls = parts[i].substring(parts[i].indexOf(':') + 1);
                // A name with a dot is taken as fully qualified, and any other name gets
                // android.widget prefixed. For example, "EditText" becomes
                // android.widget.EditText, while "com.ralvilor.ScrollLayout" stays as written. A
                // class missing from the test classpath throws ClassNotFoundException and ends the
                // test as an error.
                Class<?> type = Class.forName(cls.contains(".") ? cls : "android.widget." + cls);
                // The ids are comma separated, and each one must exist as an id resource before it
                // is searched for in this layout's tree.
                for (String name : parts[i].substring(0, parts[i].indexOf(':')).split(",")) {
                    View view = root.findViewById(id(name, "id"));
                    // isInstance is false for null, so an id that exists in R but not in this
                    // layout fails here, with the message ending in "null". A subclass of the
                    // expected class passes.
                    assertTrue(parts[0] + ": " + name + " is " + view, type.isInstance(view));
                }
            }
        }
    }

    @Test
    public void animationsAndBackgroundHaveTheKindsTheCodeCastsThemTo() {
        for (String name : "midscaletran midleft12 midleft13 midcontact midright midcontact2".split(" ")) {
            // AnimationUtils returns an AnimationSet only when the XML root is a set, so a file
            // reduced to a single tween such as translate fails here.
            assertTrue(name, AnimationUtils.loadAnimation(context, id(name, "anim")) instanceof AnimationSet);
        }
        // This resource sits under anim but is loaded as a drawable. getDrawable gives an
        // AnimationDrawable when the XML root is an animation-list.
        assertTrue(res.getDrawable(R.anim.dialog_rotate, null) instanceof AnimationDrawable);
        // 18 screens decode it by hand and recycle the bitmap on destroy.
        assertNotNull(BitmapFactory.decodeStream(res.openRawResource(R.drawable.yemianbg)));
    }
}
