/*
 * Maps view names to fixed int identifiers through 1013 public static final int fields. Each is
 * set from a hexadecimal literal whose upper half is 0x7f09 and whose lower half is a running
 * index, from 0x0000 at ALT to 0x03f4 at zanUp. The fields are ordered by the code points of their
 * names: capitals come first, and digits and capitals sort ahead of an underscore, which sorts
 * ahead of lowercase letters. The index rises by one per field. Every value is a constant
 * expression, so javac copies it into each class that reads it, and such classes keep the old
 * number until they are recompiled. The class holds no state and has no methods; it is read only
 * through its fields.
 */
package app.resource;

/**
 * Resource ids of views.
 */
public final class ViewIds {
  /**
   * First entry, at index 0. Because the table counts upward from 0x7f090000, a field's value
   * minus 0x7f090000 equals the number of fields declared before it. For example, CTRL is
   * 0x7f090005, and five fields precede it. Names that begin with a capital letter sort ahead of
   * every lowercase name, so this uppercase run of thirteen fields (index 0x00 to 0x0c) comes
   * before all the lowercase ones.
   */
  public static final int ALT=0x7f090000;

  /**
   * The four BaseQuickAdapter_ names take indices 1 to 4. They fall between ALT and CTRL because
   * the first letter already decides the order, with B between A and C. Among themselves, the
   * letters after the underscore settle the order: databinding precedes dragging because a
   * precedes r, and both precede swiping and viewholder.
   */
  public static final int BaseQuickAdapter_databinding_support=0x7f090001;

  public static final int BaseQuickAdapter_dragging_support=0x7f090002;

  public static final int BaseQuickAdapter_swiping_support=0x7f090003;

  public static final int BaseQuickAdapter_viewholder_support=0x7f090004;

  /**
   * CTRL through SYM (indices 5 to 0x0a) are all-capital names. FCNumView sorts before FUNCTION
   * because the capital C in its second position (0x43) is lower than U (0x55).
   */
  public static final int CTRL=0x7f090005;

  public static final int FCNumView=0x7f090006;

  public static final int FUNCTION=0x7f090007;

  public static final int META=0x7f090008;

  public static final int SHIFT=0x7f090009;

  public static final int SYM=0x7f09000a;

  /**
   * TimeView and ZanView close the uppercase run at 0x0b and 0x0c. ZanView is a separate field
   * from zanAll, zanDown and the other lowercase zan names at the end of the table. Field names
   * are case sensitive, so each of these holds its own value.
   */
  public static final int TimeView=0x7f09000b;

  public static final int ZanView=0x7f09000c;

  /**
   * The sixteen abface_ fields take indices 0x0d through 0x1c. Adding a name in sorted position
   * while keeping the values consecutive means renumbering every later field by one. Any number
   * that was stored, sent elsewhere or compiled into another class then stops matching the field
   * it came from.
   */
  public static final int abface_camera_surfaceview=0x7f09000d;

  public static final int abface_camera_surfaceview_framelayout=0x7f09000e;

  public static final int abface_coverimage=0x7f09000f;

  public static final int abface_dialog_button_container=0x7f090010;

  public static final int abface_dialog_cancel=0x7f090011;

  public static final int abface_dialog_cancel_text=0x7f090012;

  public static final int abface_dialog_msg=0x7f090013;

  /**
   * abface_dialog_msg_2 lands before abface_dialog_msg_icons because the digit 2 (0x32) sorts
   * below the letter i (0x69). This gives them 0x14 and 0x15.
   */
  public static final int abface_dialog_msg_2=0x7f090014;

  public static final int abface_dialog_msg_icons=0x7f090015;

  public static final int abface_dialog_ok=0x7f090016;

  public static final int abface_dialog_ok_text=0x7f090017;

  public static final int abface_dialog_split=0x7f090018;

  public static final int abface_facedetect_pattern=0x7f090019;

  public static final int abface_title_bar_title=0x7f09001a;

  public static final int abface_title_bar_title_second=0x7f09001b;

  public static final int abface_title_bar_top_ll=0x7f09001c;

  /**
   * aboutMeView follows the abface_ run at 0x1d. The comparison is decided at the third character,
   * where f (0x66) is below o (0x6f).
   */
  public static final int aboutMeView=0x7f09001d;

  public static final int account_log=0x7f09001e;

  /**
   * action, action0 and action_bar show the prefix rule: a name that is a prefix of another comes
   * first. After that, a digit (0x30 to 0x39) sorts before an underscore (0x5f), so the three take
   * indices 0x1f, 0x20 and 0x21 in that order.
   */
  public static final int action=0x7f09001f;

  public static final int action0=0x7f090020;

  /**
   * The action_ names run from action_bar at 0x21 to action_text at 0x33, nineteen fields that sit
   * together because they share the prefix up to the underscore.
   */
  public static final int action_bar=0x7f090021;

  public static final int action_bar_activity_content=0x7f090022;

  public static final int action_bar_container=0x7f090023;

  public static final int action_bar_right_clickable_textview=0x7f090024;

  public static final int action_bar_root=0x7f090025;

  public static final int action_bar_spinner=0x7f090026;

  public static final int action_bar_subtitle=0x7f090027;

  public static final int action_bar_title=0x7f090028;

  public static final int action_container=0x7f090029;

  public static final int action_context_bar=0x7f09002a;

  public static final int action_divider=0x7f09002b;

  public static final int action_image=0x7f09002c;

  public static final int action_menu_divider=0x7f09002d;

  public static final int action_menu_presenter=0x7f09002e;

  public static final int action_mode_bar=0x7f09002f;

  public static final int action_mode_bar_stub=0x7f090030;

  public static final int action_mode_close_button=0x7f090031;

  public static final int action_search=0x7f090032;

  public static final int action_text=0x7f090033;

  /**
   * actionbar_menu follows action_text at 0x34 rather than sitting beside action_bar. The
   * comparison runs character by character, and the underscore (0x5f) after action is lower than
   * the letter b (0x62).
   */
  public static final int actionbar_menu=0x7f090034;

  /**
   * actions, actionsLayout and actions_page_indicator (0x35 to 0x37) order by the character after
   * actions: first no character at all, then capital L (0x4c), then the underscore (0x5f).
   */
  public static final int actions=0x7f090035;

  public static final int actionsLayout=0x7f090036;

  public static final int actions_page_indicator=0x7f090037;

  public static final int activity_chooser_view_content=0x7f090038;

  public static final int add=0x7f090039;

  public static final int addAddrView=0x7f09003a;

  public static final int addFriend=0x7f09003b;

  public static final int add_btn=0x7f09003c;

  public static final int addrView=0x7f09003d;

  /**
   * ageMax, ageMin and ageRange take 0x3e, 0x3f and 0x40. The low half carries from 0x3f to 0x40
   * here, and the upper 0x7f09 half is unaffected.
   */
  public static final int ageMax=0x7f09003e;

  public static final int ageMin=0x7f09003f;

  public static final int ageRange=0x7f090040;

  public static final int ageView=0x7f090041;

  public static final int alertTitle=0x7f090042;

  public static final int alipayAccountView=0x7f090043;

  public static final int alipayNameView=0x7f090044;

  public static final int alipayPhone=0x7f090045;

  public static final int all=0x7f090046;

  public static final int allWithdrawView=0x7f090047;

  public static final int allsize_textview=0x7f090048;

  public static final int always=0x7f090049;

  public static final int announce_content=0x7f09004a;

  public static final int announce_create_time=0x7f09004b;

  public static final int announce_title=0x7f09004c;

  public static final int app_bar_layout=0x7f09004d;

  public static final int appsize_textview=0x7f09004e;

  public static final int async=0x7f09004f;

  public static final int audioRecord=0x7f090050;

  public static final int audioTextSwitchLayout=0x7f090051;

  /**
   * auth1View and auth2View (0x52, 0x53) come before authLine because digits precede capital
   * letters in code-point order.
   */
  public static final int auth1View=0x7f090052;

  public static final int auth2View=0x7f090053;

  public static final int authLine=0x7f090054;

  public static final int authTextView=0x7f090055;

  public static final int authView=0x7f090056;

  public static final int auto=0x7f090057;

  public static final int backView=0x7f090058;

  public static final int background=0x7f090059;

  public static final int banContactView=0x7f09005a;

  public static final int barrier=0x7f09005b;

  public static final int beginning=0x7f09005c;

  public static final int bgView=0x7f09005d;

  public static final int bgaqrcode_camera_preview=0x7f09005e;

  public static final int big_pic=0x7f09005f;

  public static final int bindStateView=0x7f090060;

  public static final int birthdayView=0x7f090061;

  public static final int blackView=0x7f090062;

  public static final int blocking=0x7f090063;

  public static final int bottom=0x7f090064;

  public static final int bottomLine=0x7f090065;

  public static final int bottom_layout=0x7f090066;

  public static final int bottom_line=0x7f090067;

  public static final int browser_fragment_layout=0x7f090068;

  /**
   * The btn names with a capital letter after btn run from btnAddPhoneView at 0x69 to
   * btnWithdrawView at 0x7a. All of them precede btn_album, btn_camera and btn_cancel (0x7b to
   * 0x7d), since every capital letter sorts below the underscore.
   */
  public static final int btnAddPhoneView=0x7f090069;

  public static final int btnAlSelected=0x7f09006a;

  public static final int btnAvatarAuthNextView=0x7f09006b;

  public static final int btnBindAlipayNextView=0x7f09006c;

  public static final int btnBlackView=0x7f09006d;

  public static final int btnCodeView=0x7f09006e;

  public static final int btnGoPay=0x7f09006f;

  public static final int btnInviteView=0x7f090070;

  public static final int btnLine=0x7f090071;

  public static final int btnNext=0x7f090072;

  public static final int btnPlayView=0x7f090073;

  public static final int btnRechargeView=0x7f090074;

  public static final int btnSelect=0x7f090075;

  public static final int btnSexNextView=0x7f090076;

  public static final int btnShareView=0x7f090077;

  public static final int btnUserMsgNextView=0x7f090078;

  public static final int btnVerifyPhoneNextView=0x7f090079;

  public static final int btnWithdrawView=0x7f09007a;

  public static final int btn_album=0x7f09007b;

  public static final int btn_camera=0x7f09007c;

  public static final int btn_cancel=0x7f09007d;

  /**
   * buttonAudioMessage through buttonTextMessage (0x7e to 0x83) are separate fields from the btn
   * names above. They sort after the btn_ run because at the fourth character t (0x74) is above _
   * (0x5f).
   */
  public static final int buttonAudioMessage=0x7f09007e;

  public static final int buttonMoreFuntionInText=0x7f09007f;

  public static final int buttonPanel=0x7f090080;

  public static final int buttonSend=0x7f090081;

  public static final int buttonSendMessage=0x7f090082;

  public static final int buttonTextMessage=0x7f090083;

  public static final int cancel_action=0x7f090084;

  public static final int cancel_bg=0x7f090085;

  public static final int cancel_btn=0x7f090086;

  public static final int cancel_imageview=0x7f090087;

  public static final int cancel_text=0x7f090088;

  public static final int card_box=0x7f090089;

  public static final int category=0x7f09008a;

  public static final int cbAuthView=0x7f09008b;

  public static final int cdAuthStartView=0x7f09008c;

  public static final int center=0x7f09008d;

  public static final int centerPoint=0x7f09008e;

  public static final int center_horizontal=0x7f09008f;

  public static final int center_vertical=0x7f090090;

  /**
   * The cg names run from cgAddView (0x91) to cgSignatureView (0x96). Within them, cgAddView
   * precedes cgAddrView because the shorter text Add is a prefix of Addr at the point where they
   * diverge.
   */
  public static final int cgAddView=0x7f090091;

  public static final int cgAddrView=0x7f090092;

  public static final int cgBeforeRecordView=0x7f090093;

  public static final int cgIsRecommendView=0x7f090094;

  public static final int cgMessageView=0x7f090095;

  public static final int cgSignatureView=0x7f090096;

  public static final int chains=0x7f090097;

  public static final int changeView=0x7f090098;

  public static final int charmView=0x7f090099;

  public static final int checkbox=0x7f09009a;

  public static final int chronometer=0x7f09009b;

  public static final int cityView=0x7f09009c;

  public static final int clear=0x7f09009d;

  public static final int clearView=0x7f09009e;

  public static final int clear_btn=0x7f09009f;

  public static final int clip_horizontal=0x7f0900a0;

  public static final int clip_vertical=0x7f0900a1;

  public static final int closeAuth=0x7f0900a2;

  public static final int closeView=0x7f0900a3;

  public static final int codeIconView=0x7f0900a4;

  public static final int codeTipView=0x7f0900a5;

  public static final int codeView=0x7f0900a6;

  public static final int coinTipView=0x7f0900a7;

  public static final int coinView=0x7f0900a8;

  public static final int collapseActionView=0x7f0900a9;

  public static final int conUserView=0x7f0900aa;

  public static final int constellationView=0x7f0900ab;

  /**
   * contactCountText (0xac) sorts ahead of contact_list_view because capital C precedes the
   * underscore. contactsLayout (0xb4) comes only after the whole contact_select_ run, because
   * lowercase s follows the underscore.
   */
  public static final int contactCountText=0x7f0900ac;

  public static final int contact_list_view=0x7f0900ad;

  public static final int contact_loading_frame=0x7f0900ae;

  public static final int contact_select_area=0x7f0900af;

  public static final int contact_select_area_grid=0x7f0900b0;

  public static final int contact_select_area_head=0x7f0900b1;

  public static final int contact_select_area_image=0x7f0900b2;

  public static final int contact_select_back=0x7f0900b3;

  public static final int contactsLayout=0x7f0900b4;

  public static final int contacts_item_desc=0x7f0900b5;

  public static final int contacts_item_head=0x7f0900b6;

  public static final int contacts_item_name=0x7f0900b7;

  public static final int contacts_item_name_layout=0x7f0900b8;

  public static final int contacts_item_time=0x7f0900b9;

  public static final int container=0x7f0900ba;

  public static final int contentContainer=0x7f0900bb;

  public static final int contentFrame=0x7f0900bc;

  public static final int contentPanel=0x7f0900bd;

  public static final int content_layout=0x7f0900be;

  public static final int content_textview=0x7f0900bf;

  public static final int control_download_btn=0x7f0900c0;

  public static final int coordinator=0x7f0900c1;

  public static final int copeLinkView=0x7f0900c2;

  public static final int countAll=0x7f0900c3;

  public static final int countDown=0x7f0900c4;

  public static final int countLine=0x7f0900c5;

  public static final int countUp=0x7f0900c6;

  public static final int countView=0x7f0900c7;

  /**
   * The sixteen cp_ fields occupy 0xc8 through 0xd7 without a gap. Code that relies on their order
   * or adjacency, rather than their names, depends on no other name sorting into that range.
   */
  public static final int cp_cancel=0x7f0900c8;

  public static final int cp_city_recyclerview=0x7f0900c9;

  public static final int cp_clear_all=0x7f0900ca;

  public static final int cp_empty_view=0x7f0900cb;

  /**
   * cp_gird_item_name and cp_grid_item_layout are separate fields whose names have two letters in
   * a different order. gird sorts first because i precedes r, which gives 0xcc and 0xcd.
   */
  public static final int cp_gird_item_name=0x7f0900cc;

  public static final int cp_grid_item_layout=0x7f0900cd;

  public static final int cp_hot_list=0x7f0900ce;

  public static final int cp_list_item_location=0x7f0900cf;

  public static final int cp_list_item_location_layout=0x7f0900d0;

  public static final int cp_list_item_name=0x7f0900d1;

  public static final int cp_no_result_icon=0x7f0900d2;

  public static final int cp_no_result_text=0x7f0900d3;

  public static final int cp_overlay=0x7f0900d4;

  public static final int cp_search_box=0x7f0900d5;

  public static final int cp_search_view=0x7f0900d6;

  public static final int cp_side_index_bar=0x7f0900d7;

  public static final int cropable_image_view=0x7f0900d8;

  public static final int custom=0x7f0900d9;

  public static final int customPanel=0x7f0900da;

  public static final int custom_dialog_text_view=0x7f0900db;

  public static final int custom_loading=0x7f0900dc;

  /**
   * The cv names (0xdd to 0xe1) sort before data_list because at the first character c (0x63) is
   * below d (0x64). No cv name shares a value with any other field.
   */
  public static final int cvAuthSuccess=0x7f0900dd;

  public static final int cvDirectionsView=0x7f0900de;

  public static final int cvIncomeBreakdownView=0x7f0900df;

  public static final int cvShareView=0x7f0900e0;

  public static final int cvWalletView=0x7f0900e1;

  public static final int data_list=0x7f0900e2;

  public static final int date_tip=0x7f0900e3;

  public static final int decor_content_parent=0x7f0900e4;

  public static final int default_activity_button=0x7f0900e5;

  public static final int deleteView=0x7f0900e6;

  public static final int delete_btn=0x7f0900e7;

  public static final int design_bottom_sheet=0x7f0900e8;

  public static final int design_menu_item_action_area=0x7f0900e9;

  public static final int design_menu_item_action_area_stub=0x7f0900ea;

  public static final int design_menu_item_text=0x7f0900eb;

  public static final int design_navigation_view=0x7f0900ec;

  public static final int detile_parent=0x7f0900ed;

  public static final int dialogView=0x7f0900ee;

  public static final int dimensions=0x7f0900ef;

  public static final int direct=0x7f0900f0;

  public static final int directIncomeMoneyView=0x7f0900f1;

  public static final int directNumView=0x7f0900f2;

  public static final int disableHome=0x7f0900f3;

  public static final int discussion_name=0x7f0900f4;

  public static final int divider=0x7f0900f5;

  public static final int divider_line=0x7f0900f6;

  public static final int downloadProgressBackground=0x7f0900f7;

  public static final int downloadProgressForeground=0x7f0900f8;

  public static final int downloadProgressText=0x7f0900f9;

  public static final int download_info_progress=0x7f0900fa;

  /**
   * The fourteen easy_ fields span 0xfb to 0x108. In this run the low half of the value crosses
   * from two hexadecimal digits into three.
   */
  public static final int easy_alert_dialog_edit_text=0x7f0900fb;

  public static final int easy_alert_dialog_layout=0x7f0900fc;

  public static final int easy_dialog_btn_divide_view=0x7f0900fd;

  public static final int easy_dialog_list_view=0x7f0900fe;

  public static final int easy_dialog_message_2=0x7f0900ff;

  /**
   * easy_dialog_message_text_view is the first field whose index needs three hex digits: 0x100, or
   * 256. The previous field is 0x7f0900ff. Adding one carries into the third digit while the upper
   * half stays 0x7f09.
   */
  public static final int easy_dialog_message_text_view=0x7f090100;

  public static final int easy_dialog_negative_btn=0x7f090101;

  public static final int easy_dialog_positive_btn=0x7f090102;

  public static final int easy_dialog_title_button=0x7f090103;

  public static final int easy_dialog_title_text_view=0x7f090104;

  public static final int easy_dialog_title_view=0x7f090105;

  public static final int easy_edit_dialog_root=0x7f090106;

  public static final int easy_progress_bar=0x7f090107;

  public static final int easy_progress_dialog_message=0x7f090108;

  public static final int editTextMessage=0x7f090109;

  public static final int edit_query=0x7f09010a;

  public static final int edit_text_length=0x7f09010b;

  public static final int emoj_tab_view=0x7f09010c;

  public static final int emoj_tab_view_container=0x7f09010d;

  public static final int emojiLayout=0x7f09010e;

  public static final int emoji_button=0x7f09010f;

  public static final int emoticon_picker_view=0x7f090110;

  /**
   * emptyBg (0x111) precedes emptyBg1 (0x112) because it is a prefix of it. A name that is a
   * strict prefix of another always takes the lower value here.
   */
  public static final int emptyBg=0x7f090111;

  public static final int emptyBg1=0x7f090112;

  public static final int end=0x7f090113;

  public static final int endAllMoneyView=0x7f090114;

  public static final int end_padder=0x7f090115;

  public static final int enterAlways=0x7f090116;

  public static final int enterAlwaysCollapsed=0x7f090117;

  public static final int errorView=0x7f090118;

  /**
   * etCode comes before etCode1 through etCode4 because a shorter prefix sorts first. The four
   * numbered fields then run from 0x11b to 0x11e, so etCode4 equals etCode1 plus three as long as
   * no name is inserted among them.
   */
  public static final int etBirthdayView=0x7f090119;

  public static final int etCode=0x7f09011a;

  public static final int etCode1=0x7f09011b;

  public static final int etCode2=0x7f09011c;

  public static final int etCode3=0x7f09011d;

  public static final int etCode4=0x7f09011e;

  public static final int etContact=0x7f09011f;

  public static final int etNameView=0x7f090120;

  public static final int etPhone=0x7f090121;

  public static final int etTextView=0x7f090122;

  public static final int exitUntilCollapsed=0x7f090123;

  public static final int expand_activities_button=0x7f090124;

  public static final int expanded_menu=0x7f090125;

  /**
   * The face_ group is the largest prefix run so far: thirty-one fields from face_action_close at
   * 0x126 to face_result_icon_ok at 0x144. (0x144 - 0x126 = 30, plus one for the first field.)
   */
  public static final int face_action_close=0x7f090126;

  public static final int face_action_mask=0x7f090127;

  public static final int face_action_mask_bottom=0x7f090128;

  public static final int face_action_mask_top=0x7f090129;

  public static final int face_action_sound_switch=0x7f09012a;

  public static final int face_action_tips_imageview=0x7f09012b;

  public static final int face_action_tips_layout=0x7f09012c;

  public static final int face_action_tips_textview=0x7f09012d;

  public static final int face_auth_announce_text=0x7f09012e;

  public static final int face_circle_inner_background=0x7f09012f;

  public static final int face_circle_inner_foreground=0x7f090130;

  public static final int face_circle_outer_background=0x7f090131;

  public static final int face_circle_outer_foreground=0x7f090132;

  public static final int face_detect_action=0x7f090133;

  public static final int face_error_prompt=0x7f090134;

  public static final int face_error_prompt_button=0x7f090135;

  public static final int face_error_prompt_button_back=0x7f090136;

  public static final int face_error_prompt_content_text=0x7f090137;

  public static final int face_error_prompt_title_text=0x7f090138;

  public static final int face_frameinfo_textview=0x7f090139;

  public static final int face_liveness_title_bar=0x7f09013a;

  public static final int face_nav_button=0x7f09013b;

  public static final int face_nav_button_back=0x7f09013c;

  public static final int face_nav_dialog=0x7f09013d;

  public static final int face_nav_dialog_layout=0x7f09013e;

  public static final int face_nav_dialog_text=0x7f09013f;

  public static final int face_nav_title_bar_back_button=0x7f090140;

  public static final int face_nav_title_bar_sound_button=0x7f090141;

  public static final int face_result_icon_backgroud=0x7f090142;

  public static final int face_result_icon_fail=0x7f090143;

  public static final int face_result_icon_ok=0x7f090144;

  public static final int failTipView=0x7f090145;

  public static final int favourite=0x7f090146;

  public static final int fileTextView=0x7f090147;

  public static final int fileTip2View=0x7f090148;

  public static final int fileView=0x7f090149;

  public static final int fill=0x7f09014a;

  public static final int fill_horizontal=0x7f09014b;

  public static final int fill_vertical=0x7f09014c;

  public static final int filterView=0x7f09014d;

  public static final int fixed=0x7f09014e;

  public static final int fl_inner=0x7f09014f;

  public static final int fm_robot_link=0x7f090150;

  public static final int forever=0x7f090151;

  public static final int frameLayoutHead=0x7f090152;

  public static final int friendItemView=0x7f090153;

  public static final int friendTextView=0x7f090154;

  public static final int friendView=0x7f090155;

  public static final int getCodeView=0x7f090156;

  public static final int ghost_view=0x7f090157;

  public static final int gone=0x7f090158;

  public static final int groups=0x7f090159;

  public static final int head_layout=0x7f09015a;

  public static final int headerView=0x7f09015b;

  public static final int history=0x7f09015c;

  public static final int historyArrView=0x7f09015d;

  public static final int historyCount=0x7f09015e;

  public static final int historyTime=0x7f09015f;

  /**
   * The three hms_ fields take 0x160, 0x161 and 0x162. message sorts before progress, which sorts
   * before the second progress entry, ordered by bar before text.
   */
  public static final int hms_message_text=0x7f090160;

  public static final int hms_progress_bar=0x7f090161;

  public static final int hms_progress_text=0x7f090162;

  public static final int holder=0x7f090163;

  public static final int home=0x7f090164;

  public static final int homeAsUp=0x7f090165;

  public static final int homeView=0x7f090166;

  public static final int icon=0x7f090167;

  public static final int iconView=0x7f090168;

  public static final int icon_group=0x7f090169;

  public static final int identity_container=0x7f09016a;

  public static final int ifRoom=0x7f09016b;

  public static final int igButtonBgView=0x7f09016c;

  public static final int igCompassView=0x7f09016d;

  public static final int igGoldView=0x7f09016e;

  /**
   * igIconVIew (0x16f) and igIconView (0x170) differ only in the case of one letter. Java treats
   * them as two fields with two values. The capital I (0x49) sorts before the lowercase i (0x69),
   * so using one where the other is meant yields a number one lower or one higher.
   */
  public static final int igIconVIew=0x7f09016f;

  public static final int igIconView=0x7f090170;

  public static final int igMapVIew=0x7f090171;

  public static final int image=0x7f090172;

  public static final int imageView=0x7f090173;

  public static final int imageViewAdmin=0x7f090174;

  public static final int imageViewDeleteTag=0x7f090175;

  public static final int imageViewHeader=0x7f090176;

  public static final int imageViewOwner=0x7f090177;

  public static final int imageViewPreview=0x7f090178;

  public static final int imgAuthView=0x7f090179;

  public static final int imgEmoji=0x7f09017a;

  public static final int imgPothoView=0x7f09017b;

  public static final int imgSelect=0x7f09017c;

  public static final int imgView=0x7f09017d;

  public static final int img_head=0x7f09017e;

  public static final int img_hit_letter=0x7f09017f;

  public static final int img_msg_status=0x7f090180;

  public static final int inComeView=0x7f090181;

  public static final int incomeActView=0x7f090182;

  public static final int indicator=0x7f090183;

  public static final int indirectNumView=0x7f090184;

  public static final int info=0x7f090185;

  public static final int inside=0x7f090186;

  public static final int invalid_team_text=0x7f090187;

  public static final int invalid_team_tip=0x7f090188;

  public static final int invisible=0x7f090189;

  public static final int inviteView=0x7f09018a;

  public static final int isReadView=0x7f09018b;

  public static final int italic=0x7f09018c;

  public static final int item_detail=0x7f09018d;

  public static final int item_title=0x7f09018e;

  public static final int item_touch_helper_previous_elevation=0x7f09018f;

  /**
   * The iv names with a capital after iv (ivAliPay to ivWechat, 0x190 to 0x195) precede the iv_
   * names starting at iv_left (0x196). This is the same capital-before-underscore rule seen in the
   * btn group.
   */
  public static final int ivAliPay=0x7f090190;

  public static final int ivBgView=0x7f090191;

  public static final int ivClose=0x7f090192;

  public static final int ivGroupView=0x7f090193;

  public static final int ivPointView=0x7f090194;

  public static final int ivWechat=0x7f090195;

  public static final int iv_left=0x7f090196;

  public static final int iv_left_parent=0x7f090197;

  public static final int iv_right_parent=0x7f090198;

  public static final int iv_right_rss=0x7f090199;

  public static final int iv_right_rss_parent=0x7f09019a;

  public static final int iv_switch_camera=0x7f09019b;

  public static final int largeLabel=0x7f09019c;

  public static final int lastMeetView=0x7f09019d;

  public static final int layoutDownload=0x7f09019e;

  public static final int layoutPlayAudio=0x7f09019f;

  public static final int layout_scr_bottom=0x7f0901a0;

  public static final int lblVideoFileInfo=0x7f0901a1;

  public static final int lblVideoTimes=0x7f0901a2;

  public static final int left=0x7f0901a3;

  /**
   * Thirty lin names follow, from linAddPhotoTipView at 0x1a4 to linZanIncomeView at 0x1c1. Every
   * one of them has a capital letter right after lin, which keeps them together ahead of line.
   */
  public static final int linAddPhotoTipView=0x7f0901a4;

  public static final int linAddrView=0x7f0901a5;

  public static final int linAgeView=0x7f0901a6;

  public static final int linAliPayAccoundView=0x7f0901a7;

  public static final int linAuthView=0x7f0901a8;

  public static final int linBindView=0x7f0901a9;

  public static final int linBirthdayView=0x7f0901aa;

  public static final int linBtnView=0x7f0901ab;

  public static final int linCacheSizeView=0x7f0901ac;

  public static final int linCharmValueView=0x7f0901ad;

  public static final int linCode=0x7f0901ae;

  public static final int linCodeView=0x7f0901af;

  public static final int linCondition=0x7f0901b0;

  public static final int linDirectBindIncomeView=0x7f0901b1;

  public static final int linDirectIncomeView=0x7f0901b2;

  public static final int linGoldView=0x7f0901b3;

  public static final int linIndirectBindIncomeView=0x7f0901b4;

  public static final int linMoneyView=0x7f0901b5;

  public static final int linMsgShakeView=0x7f0901b6;

  public static final int linMsgSoundView=0x7f0901b7;

  public static final int linNameView=0x7f0901b8;

  public static final int linNumberView=0x7f0901b9;

  public static final int linPhoneView=0x7f0901ba;

  public static final int linResidentCityView=0x7f0901bb;

  public static final int linShakeView=0x7f0901bc;

  public static final int linSoundView=0x7f0901bd;

  public static final int linTextView=0x7f0901be;

  public static final int linTipView=0x7f0901bf;

  public static final int linUnbindView=0x7f0901c0;

  public static final int linZanIncomeView=0x7f0901c1;

  /**
   * line sorts after linZanIncomeView because the lowercase e (0x65) is above every capital
   * letter. line2View sits between line2 and line3: it extends line2, so it follows it, and at the
   * first differing character 2 is below 3.
   */
  public static final int line=0x7f0901c2;

  public static final int line1=0x7f0901c3;

  public static final int line2=0x7f0901c4;

  public static final int line2View=0x7f0901c5;

  public static final int line3=0x7f0901c6;

  public static final int line4=0x7f0901c7;

  public static final int lineView=0x7f0901c8;

  public static final int linear_buttons=0x7f0901c9;

  public static final int linear_icons=0x7f0901ca;

  public static final int listItemLayout=0x7f0901cb;

  public static final int listMode=0x7f0901cc;

  public static final int list_item=0x7f0901cd;

  public static final int liv_index=0x7f0901ce;

  public static final int liveness_action_prompt=0x7f0901cf;

  public static final int liveness_action_prompt_image=0x7f0901d0;

  public static final int liveness_action_prompt_image_bg=0x7f0901d1;

  public static final int llAliPay=0x7f0901d2;

  public static final int llWechatPay=0x7f0901d3;

  /**
   * The three load_more_ fields (0x1d4 to 0x1d6) order by the word after load_more_: end, fail,
   * loading.
   */
  public static final int load_more_load_end_view=0x7f0901d4;

  public static final int load_more_load_fail_view=0x7f0901d5;

  public static final int load_more_loading_view=0x7f0901d6;

  public static final int loadingView=0x7f0901d7;

  public static final int loading_layout=0x7f0901d8;

  public static final int loading_progress=0x7f0901d9;

  public static final int loading_text=0x7f0901da;

  public static final int loginView=0x7f0901db;

  public static final int logoutView=0x7f0901dc;

  public static final int lookListItemView=0x7f0901dd;

  public static final int mail_view_content_layout=0x7f0901de;

  public static final int mainRadarView=0x7f0901df;

  public static final int makeMoneyView=0x7f0901e0;

  public static final int mapView=0x7f0901e1;

  public static final int masked=0x7f0901e2;

  public static final int meView=0x7f0901e3;

  public static final int media_actions=0x7f0901e4;

  public static final int media_image=0x7f0901e5;

  public static final int meetAgeNoView=0x7f0901e6;

  public static final int meetAgeYesView=0x7f0901e7;

  public static final int meetShakeSwitch=0x7f0901e8;

  public static final int meetSoundSwitch=0x7f0901e9;

  public static final int meetStausNoView=0x7f0901ea;

  public static final int meetStausYesView=0x7f0901eb;

  public static final int member_list=0x7f0901ec;

  public static final int menu_button=0x7f0901ed;

  public static final int menu_button_click_layout=0x7f0901ee;

  public static final int menu_dialog_items_root=0x7f0901ef;

  public static final int menu_select_icon=0x7f0901f0;

  /**
   * message is followed by messageActivityBottomLayout, messageActivityLayout and messageListView,
   * because capitals precede the underscore. Next come the message_ names. messages_list_layout
   * follows them at 0x213, since lowercase s is above the underscore.
   */
  public static final int message=0x7f0901f1;

  public static final int messageActivityBottomLayout=0x7f0901f2;

  public static final int messageActivityLayout=0x7f0901f3;

  public static final int messageListView=0x7f0901f4;

  public static final int message_activity_background=0x7f0901f5;

  public static final int message_activity_list_view_container=0x7f0901f6;

  public static final int message_fragment_container=0x7f0901f7;

  /**
   * The twenty-six message_item_ fields run from message_item_alert at 0x1f8 to
   * message_item_video_play at 0x211.
   */
  public static final int message_item_alert=0x7f0901f8;

  public static final int message_item_audio_container=0x7f0901f9;

  public static final int message_item_audio_duration=0x7f0901fa;

  public static final int message_item_audio_playing_animation=0x7f0901fb;

  public static final int message_item_audio_unread_indicator=0x7f0901fc;

  public static final int message_item_body=0x7f0901fd;

  public static final int message_item_content=0x7f0901fe;

  /**
   * message_item_location_address is 0x7f0901ff and message_item_location_image is 0x7f090200. The
   * low byte wraps from 0xff to 0x00 while the second hex digit rises from 1 to 2.
   */
  public static final int message_item_location_address=0x7f0901ff;

  public static final int message_item_location_image=0x7f090200;

  public static final int message_item_name_icon=0x7f090201;

  public static final int message_item_name_layout=0x7f090202;

  public static final int message_item_nickname=0x7f090203;

  public static final int message_item_notification_label=0x7f090204;

  public static final int message_item_portrait_left=0x7f090205;

  public static final int message_item_portrait_right=0x7f090206;

  public static final int message_item_progress=0x7f090207;

  public static final int message_item_thumb_progress_bar=0x7f090208;

  public static final int message_item_thumb_progress_cover=0x7f090209;

  public static final int message_item_thumb_progress_text=0x7f09020a;

  public static final int message_item_thumb_thumbnail=0x7f09020b;

  public static final int message_item_time=0x7f09020c;

  public static final int message_item_unsupport_container=0x7f09020d;

  public static final int message_item_unsupport_desc=0x7f09020e;

  public static final int message_item_unsupport_image=0x7f09020f;

  public static final int message_item_unsupport_title=0x7f090210;

  public static final int message_item_video_play=0x7f090211;

  public static final int message_list_empty_hint=0x7f090212;

  public static final int messages_list_layout=0x7f090213;

  public static final int middle=0x7f090214;

  public static final int mini=0x7f090215;

  public static final int moneyTipView=0x7f090216;

  public static final int moneyView=0x7f090217;

  public static final int moreIconView=0x7f090218;

  public static final int moreView=0x7f090219;

  public static final int msgShakeSwitch=0x7f09021a;

  public static final int msgSoundSwitch=0x7f09021b;

  public static final int msg_progressBar=0x7f09021c;

  public static final int multiply=0x7f09021d;

  public static final int my_surfaceView=0x7f09021e;

  public static final int nameView=0x7f09021f;

  public static final int name_layout=0x7f090220;

  public static final int name_textview=0x7f090221;

  public static final int navigation_header_container=0x7f090222;

  public static final int never=0x7f090223;

  public static final int newFriendRedView=0x7f090224;

  public static final int new_message_tip_head_image_view=0x7f090225;

  public static final int new_message_tip_layout=0x7f090226;

  public static final int new_message_tip_text_view=0x7f090227;

  public static final int next_button=0x7f090228;

  public static final int nickname_container=0x7f090229;

  public static final int nim_message_item_text_body=0x7f09022a;

  public static final int noView=0x7f09022b;

  public static final int none=0x7f09022c;

  public static final int normal=0x7f09022d;

  public static final int notification_background=0x7f09022e;

  public static final int notification_main_column=0x7f09022f;

  public static final int notification_main_column_container=0x7f090230;

  public static final int nullView=0x7f090231;

  public static final int numView=0x7f090232;

  public static final int numberTipView=0x7f090233;

  public static final int number_edit=0x7f090234;

  public static final int ok_btn=0x7f090235;

  public static final int packed=0x7f090236;

  public static final int pactView=0x7f090237;

  public static final int pageView=0x7f090238;

  public static final int parallax=0x7f090239;

  public static final int parent=0x7f09023a;

  public static final int parentPanel=0x7f09023b;

  public static final int parent_matrix=0x7f09023c;

  public static final int payView=0x7f09023d;

  public static final int percent=0x7f09023e;

  public static final int phoneIconView=0x7f09023f;

  public static final int phoneTipView=0x7f090240;

  public static final int phoneView=0x7f090241;

  /**
   * The twenty-three picker_ fields span 0x242 to 0x258. picker_image_ sorts before
   * picker_images_gridview because the underscore is below s, and picker_photo_ sorts before
   * picker_photofolder_ for the same reason.
   */
  public static final int picker_album_fragment=0x7f090242;

  public static final int picker_bottombar=0x7f090243;

  public static final int picker_bottombar_preview=0x7f090244;

  public static final int picker_bottombar_select=0x7f090245;

  public static final int picker_image_folder_listView=0x7f090246;

  public static final int picker_image_folder_loading=0x7f090247;

  public static final int picker_image_folder_loading_empty=0x7f090248;

  public static final int picker_image_folder_loading_tips=0x7f090249;

  public static final int picker_image_preview_operator_bar=0x7f09024a;

  public static final int picker_image_preview_orignal_image=0x7f09024b;

  public static final int picker_image_preview_orignal_image_tip=0x7f09024c;

  public static final int picker_image_preview_photos_select=0x7f09024d;

  public static final int picker_image_preview_root=0x7f09024e;

  public static final int picker_image_preview_send=0x7f09024f;

  public static final int picker_image_preview_viewpager=0x7f090250;

  public static final int picker_images_gridview=0x7f090251;

  public static final int picker_photo_grid_item_img=0x7f090252;

  public static final int picker_photo_grid_item_select=0x7f090253;

  public static final int picker_photo_grid_item_select_hotpot=0x7f090254;

  public static final int picker_photofolder_cover=0x7f090255;

  public static final int picker_photofolder_info=0x7f090256;

  public static final int picker_photofolder_num=0x7f090257;

  public static final int picker_photos_fragment=0x7f090258;

  public static final int picture=0x7f090259;

  public static final int pin=0x7f09025a;

  public static final int play_image=0x7f09025b;

  public static final int popmenu_listview=0x7f09025c;

  public static final int popup_menu_icon=0x7f09025d;

  public static final int popup_menu_title=0x7f09025e;

  public static final int portrait_panel=0x7f09025f;

  public static final int progressBar=0x7f090260;

  public static final int progress_circular=0x7f090261;

  public static final int progress_horizontal=0x7f090262;

  /**
   * Thirteen push_ fields take 0x263 through 0x26f. Within them, push_big_ comes before push_pure_
   * because b precedes p.
   */
  public static final int push_big_bigtext_defaultView=0x7f090263;

  public static final int push_big_bigview_defaultView=0x7f090264;

  public static final int push_big_defaultView=0x7f090265;

  public static final int push_big_notification=0x7f090266;

  public static final int push_big_notification_content=0x7f090267;

  public static final int push_big_notification_date=0x7f090268;

  public static final int push_big_notification_icon=0x7f090269;

  public static final int push_big_notification_icon2=0x7f09026a;

  public static final int push_big_notification_title=0x7f09026b;

  public static final int push_big_pic_default_Content=0x7f09026c;

  public static final int push_big_text_notification_area=0x7f09026d;

  public static final int push_pure_bigview_banner=0x7f09026e;

  public static final int push_pure_bigview_expanded=0x7f09026f;

  /**
   * qrCodeView (0x270) and qrcodeView (0x271) are distinct fields that differ only in the case of
   * c. The capital C sorts first.
   */
  public static final int qrCodeView=0x7f090270;

  public static final int qrcodeView=0x7f090271;

  public static final int quit_team=0x7f090272;

  public static final int radarView=0x7f090273;

  public static final int radio=0x7f090274;

  public static final int rankingTipView=0x7f090275;

  public static final int rbAliPay=0x7f090276;

  public static final int rbMan=0x7f090277;

  public static final int rbMyFriend=0x7f090278;

  public static final int rbWechatPay=0x7f090279;

  public static final int realMoneyTipView=0x7f09027a;

  public static final int realMoneyView=0x7f09027b;

  public static final int recent_contacts_fragment=0x7f09027c;

  public static final int record_btn=0x7f09027d;

  public static final int record_times=0x7f09027e;

  public static final int recording_id=0x7f09027f;

  /**
   * recyclerView (0x280) and recycler_view (0x281) are two separate ids. The capital V (0x56)
   * sorts below the underscore (0x5f).
   */
  public static final int recyclerView=0x7f090280;

  public static final int recycler_view=0x7f090281;

  public static final int refreshView=0x7f090282;

  public static final int refresh_loading_indicator=0x7f090283;

  public static final int refreshing_indicator=0x7f090284;

  public static final int reget_button=0x7f090285;

  public static final int regular_team_nickname=0x7f090286;

  public static final int relAuthView=0x7f090287;

  public static final int relAvatarView=0x7f090288;

  public static final int relGoldTipView=0x7f090289;

  public static final int relGroupView=0x7f09028a;

  public static final int relIncomeTitleView=0x7f09028b;

  public static final int relListTitleView=0x7f09028c;

  public static final int relMyIncomeView=0x7f09028d;

  public static final int relPhotoView=0x7f09028e;

  public static final int relRankView=0x7f09028f;

  public static final int relRankingView=0x7f090290;

  public static final int relTextView=0x7f090291;

  public static final int relTopView=0x7f090292;

  public static final int removeBlackListView=0x7f090293;

  public static final int reportView=0x7f090294;

  public static final int retryView=0x7f090295;

  /**
   * The rg names rgChat through rgZanView run from 0x296 to 0x29c. They are ordered by the capital
   * letter after rg: C, C, P, S, T, T, Z.
   */
  public static final int rgChat=0x7f090296;

  public static final int rgCountView=0x7f090297;

  public static final int rgPay=0x7f090298;

  public static final int rgSexView=0x7f090299;

  public static final int rgTimeView=0x7f09029a;

  public static final int rgTypeView=0x7f09029b;

  public static final int rgZanView=0x7f09029c;

  public static final int right=0x7f09029d;

  public static final int right_btn=0x7f09029e;

  public static final int right_icon=0x7f09029f;

  public static final int right_side=0x7f0902a0;

  /**
   * rlCtrl, rlRoot, rlSur and rlUserMessageAddPhoneView (0x2a1 to 0x2a4) precede rl_dialog_content
   * and rl_switch_camera_layout. Again, every capital sorts below the underscore.
   */
  public static final int rlCtrl=0x7f0902a1;

  public static final int rlRoot=0x7f0902a2;

  public static final int rlSur=0x7f0902a3;

  public static final int rlUserMessageAddPhoneView=0x7f0902a4;

  public static final int rl_dialog_content=0x7f0902a5;

  public static final int rl_switch_camera_layout=0x7f0902a6;

  public static final int robot_content_view=0x7f0902a7;

  public static final int robot_in=0x7f0902a8;

  public static final int robot_out=0x7f0902a9;

  public static final int rootView=0x7f0902aa;

  public static final int rp_preview_layout=0x7f0902ab;

  public static final int rp_take_photo_layout=0x7f0902ac;

  public static final int saveView=0x7f0902ad;

  public static final int save_image_matrix=0x7f0902ae;

  public static final int save_non_transition_alpha=0x7f0902af;

  public static final int save_scale_type=0x7f0902b0;

  public static final int save_to_local_btn=0x7f0902b1;

  public static final int scrPlugin=0x7f0902b2;

  public static final int screen=0x7f0902b3;

  public static final int scroll=0x7f0902b4;

  public static final int scrollIndicatorDown=0x7f0902b5;

  public static final int scrollIndicatorUp=0x7f0902b6;

  public static final int scrollView=0x7f0902b7;

  public static final int scroll_layout=0x7f0902b8;

  public static final int scrollable=0x7f0902b9;

  /**
   * search takes 0x2ba. searchClearView through searchView follow, and then the search_ names from
   * search_badge at 0x2bf. This matches the prefix-then-capital-then-underscore order used
   * throughout.
   */
  public static final int search=0x7f0902ba;

  public static final int searchClearView=0x7f0902bb;

  public static final int searchRecycle=0x7f0902bc;

  public static final int searchTextView=0x7f0902bd;

  public static final int searchView=0x7f0902be;

  public static final int search_badge=0x7f0902bf;

  public static final int search_bar=0x7f0902c0;

  public static final int search_button=0x7f0902c1;

  public static final int search_close_btn=0x7f0902c2;

  public static final int search_edit_frame=0x7f0902c3;

  public static final int search_go_btn=0x7f0902c4;

  public static final int search_mag_icon=0x7f0902c5;

  public static final int search_plate=0x7f0902c6;

  public static final int search_src_text=0x7f0902c7;

  public static final int search_voice_btn=0x7f0902c8;

  public static final int select_dialog_listview=0x7f0902c9;

  public static final int sendLayout=0x7f0902ca;

  public static final int send_orignal_picture_root=0x7f0902cb;

  public static final int send_to_others_btn=0x7f0902cc;

  public static final int seriesView=0x7f0902cd;

  public static final int session_id=0x7f0902ce;

  public static final int settings=0x7f0902cf;

  public static final int settings_item_name=0x7f0902d0;

  public static final int sexAll=0x7f0902d1;

  public static final int sexLine=0x7f0902d2;

  public static final int sexMan=0x7f0902d3;

  public static final int sexView=0x7f0902d4;

  public static final int sexWaman=0x7f0902d5;

  public static final int sharePyqView=0x7f0902d6;

  public static final int shareWeChatView=0x7f0902d7;

  public static final int shortcut=0x7f0902d8;

  public static final int showCustom=0x7f0902d9;

  public static final int showHome=0x7f0902da;

  public static final int showNearbyAddrView=0x7f0902db;

  public static final int showTitle=0x7f0902dc;

  /**
   * signVIew (0x2dd) and signView (0x2de) are distinct fields that differ only in the case of one
   * letter. The capital form sorts first.
   */
  public static final int signVIew=0x7f0902dd;

  public static final int signView=0x7f0902de;

  public static final int signatureView=0x7f0902df;

  public static final int simple_close_area=0x7f0902e0;

  public static final int simple_image_view=0x7f0902e1;

  public static final int simple_mine=0x7f0902e2;

  public static final int simple_sound_switch_area=0x7f0902e3;

  public static final int simple_time=0x7f0902e4;

  public static final int size_layout=0x7f0902e5;

  public static final int smallLabel=0x7f0902e6;

  public static final int small_btn=0x7f0902e7;

  public static final int smallicon=0x7f0902e8;

  public static final int snView=0x7f0902e9;

  public static final int snackbar_action=0x7f0902ea;

  public static final int snackbar_text=0x7f0902eb;

  public static final int snap=0x7f0902ec;

  public static final int sns_audio_download_progressBar=0x7f0902ed;

  public static final int sortView=0x7f0902ee;

  public static final int spacer=0x7f0902ef;

  public static final int split_action_bar=0x7f0902f0;

  public static final int spread=0x7f0902f1;

  public static final int spread_inside=0x7f0902f2;

  public static final int src_atop=0x7f0902f3;

  public static final int src_in=0x7f0902f4;

  public static final int src_over=0x7f0902f5;

  public static final int standard=0x7f0902f6;

  public static final int start=0x7f0902f7;

  public static final int startView=0x7f0902f8;

  public static final int statusTipView=0x7f0902f9;

  public static final int statusView=0x7f0902fa;

  public static final int status_bar=0x7f0902fb;

  public static final int status_bar_latest_event_content=0x7f0902fc;

  public static final int sticker_desc_label=0x7f0902fd;

  public static final int sticker_thumb_image=0x7f0902fe;

  public static final int stop_btn=0x7f0902ff;

  /**
   * submenuarrow is 0x7f090300. Its index 0x300 (768) means 768 fields precede it.
   */
  public static final int submenuarrow=0x7f090300;

  public static final int submit=0x7f090301;

  public static final int submit_area=0x7f090302;

  public static final int switchLayout=0x7f090303;

  public static final int switch_cameras=0x7f090304;

  public static final int tabMode=0x7f090305;

  public static final int tag_transition_group=0x7f090306;

  public static final int take_modle_parent=0x7f090307;

  public static final int take_photo=0x7f090308;

  public static final int take_photo_background_img=0x7f090309;

  /**
   * The team_ prefix holds the largest run in the table: thirty-three fields from team_ack_msg at
   * 0x30a to team_remove_member at 0x32a.
   */
  public static final int team_ack_msg=0x7f09030a;

  public static final int team_announce_content=0x7f09030b;

  public static final int team_announce_listview=0x7f09030c;

  public static final int team_announce_tips=0x7f09030d;

  public static final int team_announce_title=0x7f09030e;

  public static final int team_announcement_layout=0x7f09030f;

  public static final int team_authentication_layout=0x7f090310;

  public static final int team_create_time=0x7f090311;

  public static final int team_extension_layout=0x7f090312;

  public static final int team_head_image=0x7f090313;

  public static final int team_id=0x7f090314;

  public static final int team_info_header=0x7f090315;

  public static final int team_info_update_layout=0x7f090316;

  public static final int team_introduce=0x7f090317;

  public static final int team_introduce_layout=0x7f090318;

  public static final int team_invite_layout=0x7f090319;

  public static final int team_invitee_authen_layout=0x7f09031a;

  public static final int team_member_grid=0x7f09031b;

  public static final int team_member_grid_view=0x7f09031c;

  public static final int team_member_head_view=0x7f09031d;

  public static final int team_member_identity=0x7f09031e;

  public static final int team_member_identity_detail=0x7f09031f;

  public static final int team_member_name=0x7f090320;

  public static final int team_members_grid_view=0x7f090321;

  public static final int team_memeber_layout=0x7f090322;

  public static final int team_mime_layout=0x7f090323;

  public static final int team_name=0x7f090324;

  public static final int team_name_layout=0x7f090325;

  public static final int team_nickname=0x7f090326;

  public static final int team_nickname_detail=0x7f090327;

  public static final int team_notification_config_layout=0x7f090328;

  public static final int team_notify_bar_panel=0x7f090329;

  public static final int team_remove_member=0x7f09032a;

  public static final int temp_text_create=0x7f09032b;

  public static final int temp_text_with=0x7f09032c;

  public static final int templetItemView=0x7f09032d;

  /**
   * text, text2, text2View and textMessageLayout (0x32e to 0x331) follow the prefix rule and then
   * digit-before-capital order.
   */
  public static final int text=0x7f09032e;

  public static final int text2=0x7f09032f;

  public static final int text2View=0x7f090330;

  public static final int textMessageLayout=0x7f090331;

  public static final int textSpacerNoButtons=0x7f090332;

  public static final int textSpacerNoTitle=0x7f090333;

  public static final int textView=0x7f090334;

  public static final int textViewAlreadyRead=0x7f090335;

  public static final int textViewName=0x7f090336;

  public static final int textViewTime=0x7f090337;

  /**
   * text_input_password_toggle comes before textinput_counter because the underscore (0x5f) is
   * below the lowercase i (0x69).
   */
  public static final int text_input_password_toggle=0x7f090338;

  public static final int textinput_counter=0x7f090339;

  public static final int textinput_error=0x7f09033a;

  public static final int textoldView=0x7f09033b;

  public static final int third_app_dl_progress_text=0x7f09033c;

  public static final int third_app_dl_progressbar=0x7f09033d;

  public static final int third_app_warn_text=0x7f09033e;

  public static final int time=0x7f09033f;

  public static final int timeAll=0x7f090340;

  public static final int timeDown=0x7f090341;

  public static final int timeLine=0x7f090342;

  public static final int timeTipView=0x7f090343;

  public static final int timeUp=0x7f090344;

  public static final int timeView=0x7f090345;

  public static final int time_edit=0x7f090346;

  public static final int timer=0x7f090347;

  public static final int timer_tip=0x7f090348;

  public static final int timer_tip_container=0x7f090349;

  /**
   * tip2View (0x34a) sorts before tipView (0x34b) because the digit 2 is below the capital V.
   * tipView1 to tipView3 then follow in numeric order.
   */
  public static final int tip2View=0x7f09034a;

  public static final int tipView=0x7f09034b;

  public static final int tipView1=0x7f09034c;

  public static final int tipView2=0x7f09034d;

  public static final int tipView3=0x7f09034e;

  public static final int title=0x7f09034f;

  public static final int titleBar=0x7f090350;

  public static final int titleDividerNoCustom=0x7f090351;

  public static final int titleView=0x7f090352;

  public static final int title_template=0x7f090353;

  public static final int toFriendView=0x7f090354;

  public static final int toggle_layout=0x7f090355;

  public static final int toolbar=0x7f090356;

  public static final int top=0x7f090357;

  public static final int topBar=0x7f090358;

  public static final int topPanel=0x7f090359;

  public static final int top_divider_line=0x7f09035a;

  public static final int top_line=0x7f09035b;

  public static final int topbar_line=0x7f09035c;

  public static final int touch_auto_view=0x7f09035d;

  public static final int touch_outside=0x7f09035e;

  public static final int trans_fail_icon=0x7f09035f;

  public static final int transition_current_scene=0x7f090360;

  public static final int transition_layout_save=0x7f090361;

  public static final int transition_position=0x7f090362;

  public static final int transition_scene_layoutid_cache=0x7f090363;

  public static final int transition_transform=0x7f090364;

  /**
   * The tv names with a capital after tv form a run of seventy-nine fields, from tvAccountSafeView
   * at 0x365 to tvZanYunView at 0x3b3. tvTimeView and tvTimmeView are distinct, adjacent fields.
   */
  public static final int tvAccountSafeView=0x7f090365;

  public static final int tvAccountTipView=0x7f090366;

  public static final int tvAddrView=0x7f090367;

  public static final int tvAgeView=0x7f090368;

  public static final int tvAliPayAvailable=0x7f090369;

  public static final int tvAmountView=0x7f09036a;

  public static final int tvAuthTipView=0x7f09036b;

  public static final int tvAuthTipView1=0x7f09036c;

  public static final int tvAuthTipView2=0x7f09036d;

  public static final int tvAuthTipView3=0x7f09036e;

  public static final int tvAuthTipView4=0x7f09036f;

  public static final int tvBackView=0x7f090370;

  public static final int tvBindTipView=0x7f090371;

  public static final int tvBlackListView=0x7f090372;

  public static final int tvBugView=0x7f090373;

  public static final int tvCacheSize=0x7f090374;

  public static final int tvCacheView=0x7f090375;

  public static final int tvCityView=0x7f090376;

  public static final int tvClearCache=0x7f090377;

  public static final int tvCoatView=0x7f090378;

  public static final int tvContactTipView=0x7f090379;

  public static final int tvCountView=0x7f09037a;

  public static final int tvCurrentPhoneView=0x7f09037b;

  public static final int tvDel=0x7f09037c;

  public static final int tvDirectBindAmountView=0x7f09037d;

  public static final int tvDirectBindView=0x7f09037e;

  public static final int tvDirectBindYunView=0x7f09037f;

  public static final int tvDirectIncomeView=0x7f090380;

  public static final int tvDirectIncomeYunView=0x7f090381;

  public static final int tvEditView=0x7f090382;

  public static final int tvFeedbackView=0x7f090383;

  public static final int tvIndirectBindAmountView=0x7f090384;

  public static final int tvIndirectBindView=0x7f090385;

  public static final int tvIndirectBindYunView=0x7f090386;

  public static final int tvIsAuthView=0x7f090387;

  public static final int tvLastAddrTipView=0x7f090388;

  public static final int tvLastAddrView=0x7f090389;

  public static final int tvMakeMoneyView=0x7f09038a;

  public static final int tvMeAuthTipView=0x7f09038b;

  public static final int tvMeView=0x7f09038c;

  public static final int tvMeaasgeTipView=0x7f09038d;

  public static final int tvMeetTipView=0x7f09038e;

  public static final int tvModeView=0x7f09038f;

  public static final int tvMoreView=0x7f090390;

  public static final int tvMsgTipView=0x7f090391;

  public static final int tvMyIncomeTipView=0x7f090392;

  public static final int tvNameLengthView=0x7f090393;

  public static final int tvNameView=0x7f090394;

  public static final int tvPayMoney=0x7f090395;

  public static final int tvPayMoneyLabel=0x7f090396;

  public static final int tvPayMoneyTip=0x7f090397;

  public static final int tvPhoneView=0x7f090398;

  public static final int tvPhotoTipView=0x7f090399;

  public static final int tvPravitySettingView=0x7f09039a;

  public static final int tvRaiderView=0x7f09039b;

  public static final int tvRankListView=0x7f09039c;

  public static final int tvRankingView=0x7f09039d;

  public static final int tvRuleVule=0x7f09039e;

  public static final int tvServiceFeeView=0x7f09039f;

  public static final int tvSettingView=0x7f0903a0;

  public static final int tvSexTip2View=0x7f0903a1;

  public static final int tvSexTipView=0x7f0903a2;

  public static final int tvSexYesView=0x7f0903a3;

  public static final int tvSuggestView=0x7f0903a4;

  public static final int tvTextSize=0x7f0903a5;

  public static final int tvTextTipView=0x7f0903a6;

  public static final int tvTimeView=0x7f0903a7;

  public static final int tvTimmeView=0x7f0903a8;

  public static final int tvTip2View=0x7f0903a9;

  public static final int tvTipView=0x7f0903aa;

  public static final int tvTitleView=0x7f0903ab;

  public static final int tvTypeView=0x7f0903ac;

  public static final int tvValueView=0x7f0903ad;

  public static final int tvWechatAvailable=0x7f0903ae;

  public static final int tvWeekView=0x7f0903af;

  public static final int tvYunView=0x7f0903b0;

  public static final int tvZanAmountView=0x7f0903b1;

  public static final int tvZanView=0x7f0903b2;

  public static final int tvZanYunView=0x7f0903b3;

  /**
   * The eighteen tv_ fields follow at 0x3b4 to 0x3c5. They come after the whole capital tv run
   * because the underscore is above every capital letter.
   */
  public static final int tv_card_tips=0x7f0903b4;

  public static final int tv_close_examples=0x7f0903b5;

  public static final int tv_date_time=0x7f0903b6;

  public static final int tv_hit_letter=0x7f0903b7;

  public static final int tv_label=0x7f0903b8;

  public static final int tv_left_back=0x7f0903b9;

  public static final int tv_message=0x7f0903ba;

  public static final int tv_nickname=0x7f0903bb;

  public static final int tv_online_state=0x7f0903bc;

  public static final int tv_prompt=0x7f0903bd;

  public static final int tv_right=0x7f0903be;

  public static final int tv_right_parent=0x7f0903bf;

  public static final int tv_right_search_parent=0x7f0903c0;

  public static final int tv_robot_session_continue=0x7f0903c1;

  public static final int tv_robot_text=0x7f0903c2;

  public static final int tv_switch_gesture=0x7f0903c3;

  public static final int tv_take_photo_hint=0x7f0903c4;

  public static final int tv_title=0x7f0903c5;

  public static final int typeAll=0x7f0903c6;

  public static final int typeLine=0x7f0903c7;

  public static final int typeMe=0x7f0903c8;

  public static final int typeView=0x7f0903c9;

  public static final int typeYou=0x7f0903ca;

  public static final int uniform=0x7f0903cb;

  public static final int unread_number_explosion=0x7f0903cc;

  public static final int unread_number_tip=0x7f0903cd;

  public static final int up=0x7f0903ce;

  public static final int useLogo=0x7f0903cf;

  public static final int userCenterView=0x7f0903d0;

  public static final int userImageView=0x7f0903d1;

  /**
   * userImg1 to userImg6 are consecutive, from 0x3d2 to 0x3d7. This gives userImgN = 0x7f0903d1 +
   * N for N from 1 to 6; for example, userImg4 = 0x7f0903d1 + 4 = 0x7f0903d5. That holds only
   * while no other name sorts between them.
   */
  public static final int userImg1=0x7f0903d2;

  public static final int userImg2=0x7f0903d3;

  public static final int userImg3=0x7f0903d4;

  public static final int userImg4=0x7f0903d5;

  public static final int userImg5=0x7f0903d6;

  public static final int userImg6=0x7f0903d7;

  public static final int user_profile_title=0x7f0903d8;

  public static final int user_profile_toggle=0x7f0903d9;

  public static final int verifyView=0x7f0903da;

  public static final int version_layout=0x7f0903db;

  public static final int version_textview=0x7f0903dc;

  public static final int versonView=0x7f0903dd;

  public static final int videoIcon=0x7f0903de;

  public static final int videoView=0x7f0903df;

  /**
   * viewPager (0x3e0) and viewPagerImage (0x3e1) come before view_offset_helper and
   * view_pager_image (0x3e2, 0x3e3). viewPagerImage and view_pager_image are separate ids with
   * different values.
   */
  public static final int viewPager=0x7f0903e0;

  public static final int viewPagerImage=0x7f0903e1;

  public static final int view_offset_helper=0x7f0903e2;

  public static final int view_pager_image=0x7f0903e3;

  public static final int visible=0x7f0903e4;

  public static final int voice_trans_layout=0x7f0903e5;

  public static final int voice_trans_text=0x7f0903e6;

  public static final int watch_image_view=0x7f0903e7;

  public static final int watch_picture_activity_layout=0x7f0903e8;

  public static final int webView=0x7f0903e9;

  public static final int withText=0x7f0903ea;

  public static final int wrap=0x7f0903eb;

  public static final int wrap_content=0x7f0903ec;

  public static final int yesView=0x7f0903ed;

  public static final int yixin_profile_buddy_operations=0x7f0903ee;

  public static final int zanAll=0x7f0903ef;

  public static final int zanDown=0x7f0903f0;

  public static final int zanIcoonView=0x7f0903f1;

  public static final int zanLine=0x7f0903f2;

  public static final int zanNumber=0x7f0903f3;

  /**
   * Last entry, at index 0x3f4 (1012), so the table holds 1013 fields. Every value lies between
   * 0x7f090000 and 0x7f0903f4, well below Integer.MAX_VALUE (0x7fffffff), so all are positive
   * ints. As constant expressions they can also serve directly as switch case labels.
   */
  public static final int zanUp=0x7f0903f4;
}
