package com.quarilia.android_pickview_lib;

/**
 * Wrapper class for the application's resources.
 */
public final class R {
    public static final class anim {
        /**
         * Animation resource file. Includes:
         * * dialog_push_out
         * * dialog_push_in
         */
        public static final int dialog_push_in=2130771985;
        public static final int dialog_push_out=2130771986;
    }
    public static final class attr {
        public static final int pickerdialog_dividerColor=2130969049;
        public static final int pickerdialog_gravity=2130969050;
        public static final int pickerdialog_highLight_textColorCenter=2130969051;
        public static final int pickerdialog_isCyclic=2130969052;
        public static final int pickerdialog_isRequestFocus=2130969053;
        public static final int pickerdialog_lable=2130969054;
        public static final int pickerdialog_textColorCenter=2130969055;
        public static final int pickerdialog_textColorOut=2130969056;
        public static final int pickerdialog_textSize=2130969057;
    }
    public static final class bool {
        public static final int pickerview_customTextSize=2131034116;
    }
    public static final class color {

        public static final int bgColor_overlay=2131099683;

        public static final int pickerview_bg_topbar=2131099855;


        public static final int pickerview_timebtn_nor=2131099856;

        public static final int pickerview_timebtn_pre=2131099857;

        public static final int pickerview_topbar_title=2131099858;


        public static final int pickerview_wheelview_textcolor_center=2131099859;

        public static final int pickerview_wheelview_textcolor_divider=2131099860;
        public static final int pickerview_wheelview_textcolor_highlight_center=2131099861;
        public static final int pickerview_wheelview_textcolor_out=2131099862;
    }
    public static final class dimen {

        public static final int pickerview_textsize=2131165413;

        public static final int pickerview_topbar_btn_textsize=2131165414;

        public static final int pickerview_topbar_height=2131165415;

        public static final int pickerview_topbar_paddingleft=2131165416;
        public static final int pickerview_topbar_paddingright=2131165417;
        public static final int pickerview_topbar_title_textsize=2131165418;
    }
    public static final class drawable {

        public static final int selector_pickerview_btn=2131231713;

        public static final int selector_pickerview_ok=2131231714;

        public static final int shape_ok_selected=2131231747;

        public static final int shape_ok_unselected=2131231748;

        public static final int shape_tv_layout_bg=2131231763;
    }
    public static final class id {
        public static final int bg_view=2131296424;
        public static final int btnCancel=2131296433;
        public static final int btnOK=2131296436;
        public static final int btnSubmit=2131296437;
        public static final int center=2131296535;
        public static final int day=2131296659;
        public static final int hour=2131297078;
        public static final int left=2131297369;




        public static final int min=2131297593;


        public static final int month=2131297626;


        public static final int options1=2131297692;


        public static final int options2=2131297693;


        public static final int options3=2131297694;
        public static final int phone_options_picker=2131297748;



        public static final int phone_time_picker=2131297749;

        public static final int right=2131297963;
        public static final int tvTitle=2131298322;

        public static final int tv_options_picker=2131298404;

        public static final int tv_time_picker=2131298464;
        public static final int year=2131298662;

    }
    public static final class layout {
        public static final int include_pickerview_topbar=2131427835;

        public static final int pickerview_phone_date=2131427993;

        public static final int pickerview_phone_options=2131427994;

        public static final int pickerview_tv_date=2131427995;

        public static final int pickerview_tv_options=2131427996;
    }
    public static final class string {




        public static final int confirm=2131689713;

        public static final int pickerview_cancel=2131689997;

        public static final int pickerview_day=2131689998;


        public static final int pickerview_hours=2131689999;


        public static final int pickerview_minutes=2131690000;


        public static final int pickerview_month=2131690001;


        public static final int pickerview_seconds=2131690002;


        public static final int pickerview_submit=2131690003;

        public static final int pickerview_year=2131690004;
    }
    public static final class style {
        public static final int BottomDialogStyle=2131755186;

        public static final int CircleDialogStyle=2131755190;
        public static final int PickerDialogStyle=2131755220;
    }
    public static final class styleable {
        public static final int[] WheelView={

                0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd
                , 0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0401e1
        };

        public static final int WheelView_pickerdialog_dividerColor=0;
        public static final int WheelView_pickerdialog_gravity=1;

        public static final int WheelView_pickerdialog_highLight_textColorCenter=2;
        public static final int WheelView_pickerdialog_isCyclic=3;
        public static final int WheelView_pickerdialog_isRequestFocus=4;

        public static final int WheelView_pickerdialog_lable=5;
        public static final int WheelView_pickerdialog_textColorCenter=6;
        public static final int WheelView_pickerdialog_textColorOut=7;
        public static final int WheelView_pickerdialog_textSize=8;
    }
}
