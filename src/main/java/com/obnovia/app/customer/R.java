package com.obnovia.app.customer;

/**
 * Generated resource identifiers of the application.
 */
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int dialog_enter_animation = 2130771992;

    public static final int dialog_exit_animation = 2130771993;

    public static final int loading_animation = 2130772001;

    public static final int welcome_alpha = 2130772004;
  }

  public static final class attr {
    private attr() {}

    public static final int fullscreenBackgroundColor = 2130903193;

    public static final int fullscreenTextColor = 2130903194;

    public static final int imgdesc = 2130903207;
  }

  public static final class color {
    private color() {}

    public static final int F14C27 = 2131034112;

    public static final int F75A2D = 2131034113;

    public static final int FA3008 = 2131034114;

    public static final int bg_common = 2131034148;

    public static final int bg_main = 2131034149;

    public static final int black = 2131034150;

    public static final int black_overlay = 2131034151;

    public static final int btn_text = 2131034158;

    public static final int colorAccent = 2131034161;

    public static final int colorBlue = 2131034162;

    public static final int colorGray = 2131034163;

    public static final int colorGreen = 2131034164;

    public static final int colorPrimary = 2131034165;

    public static final int colorPrimaryDark = 2131034166;

    public static final int color_line = 2131034167;

    public static final int color_title = 2131034168;

    public static final int item_user_task_bg = 2131034179;

    public static final int item_user_task_name = 2131034180;

    public static final int light_blue_600 = 2131034181;

    public static final int light_blue_900 = 2131034182;

    public static final int light_blue_A200 = 2131034183;

    public static final int light_blue_A400 = 2131034184;

    public static final int master_bg_main = 2131034185;

    public static final int master_bg_witch = 2131034186;

    public static final int master_text_flow_cur = 2131034187;

    public static final int master_text_flow_normal = 2131034188;

    public static final int purple_200 = 2131034212;

    public static final int purple_500 = 2131034213;

    public static final int purple_700 = 2131034214;

    public static final int tab_color_selector = 2131034227;

    public static final int tab_normal = 2131034228;

    public static final int teal_200 = 2131034229;

    public static final int teal_700 = 2131034230;

    public static final int text_black = 2131034231;

    public static final int text_disable = 2131034232;

    public static final int text_enable = 2131034233;

    public static final int text_orange = 2131034234;

    public static final int white = 2131034237;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131099729;

    public static final int activity_vertical_margin = 2131099730;

    public static final int app_bar_height = 2131099731;

    public static final int appbar_padding = 2131099732;

    public static final int appbar_padding_top = 2131099733;

    public static final int dp_1 = 2131099743;

    public static final int dp_10 = 2131099744;

    public static final int dp_15 = 2131099745;

    public static final int dp_32 = 2131099746;

    public static final int fab_margin = 2131099747;

    public static final int text_margin = 2131099780;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add_img_bg = 2131165264;

    public static final int bg_dialog_button_top = 2131165265;

    public static final int bg_line = 2131165266;

    public static final int bg_login_button_bottom = 2131165267;

    public static final int bg_mine_item = 2131165268;

    public static final int bg_mine_item_vehicle = 2131165269;

    public static final int bg_mine_vehicle = 2131165270;

    public static final int bg_mine_vehicle_states_repair = 2131165271;

    public static final int bg_mine_vehicle_states_stop = 2131165272;

    public static final int bg_mine_vehicle_states_work = 2131165273;

    public static final int bg_part_detail_round = 2131165274;

    public static final int bg_part_query_item1 = 2131165275;

    public static final int bg_part_query_item2 = 2131165276;

    public static final int bg_part_query_item3 = 2131165277;

    public static final int bg_tab_mine = 2131165278;

    public static final int bg_tab_mine_top = 2131165279;

    public static final int bg_task_order_top_search = 2131165280;

    public static final int bg_vin_selector = 2131165281;

    public static final int bg_wait_dialog = 2131165282;

    public static final int bg_white_round = 2131165283;

    public static final int btn_background = 2131165285;

    public static final int btn_blue_background = 2131165286;

    public static final int dialog_alert = 2131165295;

    public static final int dialog_role_selector = 2131165296;

    public static final int edit_textarea_bg = 2131165297;

    public static final int edittext_background = 2131165298;

    public static final int ic_launcher_background = 2131165300;

    public static final int ic_launcher_foreground = 2131165301;

    public static final int tab_mine = 2131165323;

    public static final int tab_service = 2131165324;

    public static final int title_background = 2131165325;
  }

  public static final class id {
    private id() {}

    public static final int action_bar = 2131230760;

    public static final int activity_main = 2131230780;

    public static final int addimg_1 = 2131230782;

    public static final int addimg_2 = 2131230783;

    public static final int addimg_3 = 2131230784;

    public static final int addvedio_1 = 2131230785;

    public static final int addvedio_2 = 2131230786;

    public static final int addvedio_3 = 2131230787;

    public static final int banner = 2131230792;

    public static final int bottom_tabs = 2131230808;

    public static final int btn_exit = 2131230809;

    public static final int btn_login = 2131230810;

    public static final int btn_logout = 2131230811;

    public static final int btn_register = 2131230813;

    public static final int btn_save = 2131230814;

    public static final int btn_submit = 2131230815;

    public static final int btn_sure = 2131230816;

    public static final int btn_unbind = 2131230817;

    public static final int cancel = 2131230819;

    public static final int cancleBut = 2131230821;

    public static final int cb_agree = 2131230822;

    public static final int cb_remember = 2131230823;

    public static final int determineBut = 2131230843;

    public static final int edit_content = 2131230848;

    public static final int edit_dear = 2131230849;

    public static final int edit_dear_address = 2131230850;

    public static final int edit_dear_contacts = 2131230851;

    public static final int edit_dear_tel = 2131230852;

    public static final int edit_name = 2131230853;

    public static final int edit_password = 2131230854;

    public static final int edit_re_password = 2131230856;

    public static final int edit_role = 2131230857;

    public static final int edit_search = 2131230858;

    public static final int edit_sms_code = 2131230859;

    public static final int edit_tel = 2131230860;

    public static final int edit_type = 2131230861;

    public static final int edit_vin = 2131230862;

    public static final int img_close = 2131230888;

    public static final int img_picture = 2131230889;

    public static final int img_vin = 2131230890;

    public static final int iv_actionbar_left = 2131230896;

    public static final int iv_actionbar_right = 2131230897;

    public static final int lay_actionbar_left = 2131230900;

    public static final int lay_actionbar_right = 2131230901;

    public static final int lay_transroot = 2131230902;

    public static final int layout_about = 2131230903;

    public static final int layout_anonymity_selected = 2131230904;

    public static final int layout_consult = 2131230905;

    public static final int layout_customer = 2131230906;

    public static final int layout_dianqi = 2131230907;

    public static final int layout_jixie = 2131230908;

    public static final int layout_location = 2131230909;

    public static final int layout_login = 2131230910;

    public static final int layout_more = 2131230911;

    public static final int layout_part_contact = 2131230912;

    public static final int layout_part_query = 2131230913;

    public static final int layout_product = 2131230914;

    public static final int layout_recommend = 2131230915;

    public static final int layout_register = 2131230916;

    public static final int layout_repair = 2131230917;

    public static final int layout_role = 2131230918;

    public static final int layout_show_pwd = 2131230919;

    public static final int layout_station = 2131230920;

    public static final int layout_tel = 2131230921;

    public static final int layout_vehicleinfo = 2131230922;

    public static final int layout_visible = 2131230924;

    public static final int layout_year1 = 2131230925;

    public static final int layout_year2 = 2131230926;

    public static final int layout_year3 = 2131230927;

    public static final int layout_yeya = 2131230928;

    public static final int line = 2131230930;

    public static final int ll_add = 2131230935;

    public static final int ll_app_version = 2131230936;

    public static final int ll_content = 2131230938;

    public static final int ll_protocol = 2131230939;

    public static final int load_progress = 2131230941;

    public static final int lv = 2131230942;

    public static final int lv_search = 2131230943;

    public static final int mapview = 2131230944;

    public static final int msg = 2131230949;

    public static final int no = 2131230952;

    public static final int progress_message = 2131230970;

    public static final int progress_view = 2131230971;

    public static final int rl_actionbar = 2131231010;

    public static final int rl_niming = 2131231011;

    public static final int rl_photo = 2131231012;

    public static final int rl_shiming = 2131231013;

    public static final int rl_take_picture = 2131231014;

    public static final int rl_vin_1 = 2131231015;

    public static final int rl_xinshou = 2131231016;

    public static final int rl_youke = 2131231017;

    public static final int rt_add_vin = 2131231018;

    public static final int scroll = 2131231020;

    public static final int swipe_layout = 2131231051;

    public static final int tab_mine = 2131231053;

    public static final int tab_mine_img = 2131231054;

    public static final int tab_mine_text = 2131231055;

    public static final int tab_service = 2131231056;

    public static final int tab_service_img = 2131231057;

    public static final int tab_service_text = 2131231058;

    public static final int text_body = 2131231076;

    public static final int text_clause = 2131231077;

    public static final int text_dianqi = 2131231078;

    public static final int text_distance = 2131231079;

    public static final int text_jixie = 2131231080;

    public static final int text_material_code = 2131231081;

    public static final int text_material_name = 2131231082;

    public static final int text_more = 2131231083;

    public static final int text_name = 2131231084;

    public static final int text_privacy = 2131231085;

    public static final int text_protocol = 2131231086;

    public static final int text_select_niming = 2131231087;

    public static final int text_select_shiming = 2131231088;

    public static final int text_select_xinshou = 2131231089;

    public static final int text_select_youke = 2131231090;

    public static final int text_sms_login = 2131231091;

    public static final int text_sms_send = 2131231092;

    public static final int text_sms_time = 2131231093;

    public static final int text_station = 2131231094;

    public static final int text_station_name = 2131231095;

    public static final int text_stock_num = 2131231096;

    public static final int text_sub_title = 2131231097;

    public static final int text_sure = 2131231098;

    public static final int text_tel = 2131231099;

    public static final int text_time = 2131231100;

    public static final int text_title = 2131231101;

    public static final int text_vin = 2131231102;

    public static final int text_vin_pre = 2131231103;

    public static final int text_vin_status = 2131231104;

    public static final int text_year_1 = 2131231105;

    public static final int text_year_2 = 2131231106;

    public static final int text_year_3 = 2131231107;

    public static final int text_yeya = 2131231108;

    public static final int title = 2131231110;

    public static final int tv_actionbar_left = 2131231117;

    public static final int tv_actionbar_right = 2131231118;

    public static final int tv_actionbar_title = 2131231119;

    public static final int tv_anonymity = 2131231120;

    public static final int tv_app_version = 2131231121;

    public static final int tv_cancel = 2131231122;

    public static final int tv_img_desc = 2131231124;

    public static final int tv_sure = 2131231125;

    public static final int twoButLayout = 2131231128;

    public static final int v_statusbar = 2131231135;

    public static final int view_pager = 2131231136;

    public static final int view_vehicle_list = 2131231140;

    public static final int web = 2131231143;

    public static final int yes = 2131231148;
  }

  public static final class layout {
    private layout() {}

    public static final int actionbar_trans = 2131427356;

    public static final int activity_about = 2131427357;

    public static final int activity_add_vin = 2131427358;

    public static final int activity_consult = 2131427359;

    public static final int activity_customer = 2131427360;

    public static final int activity_detail_vin = 2131427361;

    public static final int activity_home = 2131427362;

    public static final int activity_login = 2131427363;

    public static final int activity_login_msg = 2131427364;

    public static final int activity_notice_msg = 2131427365;

    public static final int activity_part_detail = 2131427366;

    public static final int activity_part_query = 2131427367;

    public static final int activity_recommend = 2131427368;

    public static final int activity_register = 2131427369;

    public static final int activity_splash = 2131427370;

    public static final int activity_station_around = 2131427371;

    public static final int activity_vehicle_info = 2131427372;

    public static final int activity_vehicle_product = 2131427373;

    public static final int activity_vehicle_repair = 2131427374;

    public static final int activity_web = 2131427375;

    public static final int dailog_waiting = 2131427378;

    public static final int dialog_anonymity_select = 2131427379;

    public static final int dialog_phone_tel = 2131427380;

    public static final int dialog_protocol = 2131427381;

    public static final int dialog_select_camera = 2131427382;

    public static final int dialog_select_role = 2131427383;

    public static final int fragment_tab_mine = 2131427384;

    public static final int fragment_tab_service = 2131427385;

    public static final int item_notice_msg = 2131427386;

    public static final int item_part_detail = 2131427387;

    public static final int item_product = 2131427388;

    public static final int item_repair = 2131427389;

    public static final int item_station_around = 2131427390;

    public static final int item_vehicle_info = 2131427391;

    public static final int login_out_dialog = 2131427396;

    public static final int map_info_window = 2131427397;

    public static final int view_add_img = 2131427420;

    public static final int view_footer = 2131427421;

    public static final int view_line = 2131427422;

    public static final int view_vehicle = 2131427423;

    public static final int view_vehicle_list = 2131427424;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_add_img = 2131492864;

    public static final int ic_back = 2131492865;

    public static final int ic_bg_add_vin = 2131492866;

    public static final int ic_bg_consult = 2131492867;

    public static final int ic_bg_part_query = 2131492868;

    public static final int ic_bg_tab_mine = 2131492869;

    public static final int ic_close = 2131492870;

    public static final int ic_consult_dianqi = 2131492871;

    public static final int ic_consult_dianqi_tel = 2131492872;

    public static final int ic_consult_jixie = 2131492873;

    public static final int ic_consult_jixie_tel = 2131492874;

    public static final int ic_consult_yeya = 2131492875;

    public static final int ic_consult_yeya_tel = 2131492876;

    public static final int ic_default_banner = 2131492877;

    public static final int ic_global_search = 2131492878;

    public static final int ic_img = 2131492879;

    public static final int ic_launcher = 2131492880;

    public static final int ic_launcher_round = 2131492881;

    public static final int ic_logo = 2131492882;

    public static final int ic_map = 2131492883;

    public static final int ic_map_mark_station = 2131492884;

    public static final int ic_map_mark_vehicle = 2131492885;

    public static final int ic_map_marker_bg = 2131492886;

    public static final int ic_map_station = 2131492887;

    public static final int ic_map_vin = 2131492888;

    public static final int ic_mine_user = 2131492889;

    public static final int ic_mine_vehicle = 2131492890;

    public static final int ic_module_consult = 2131492891;

    public static final int ic_module_part_contact = 2131492892;

    public static final int ic_module_part_query = 2131492893;

    public static final int ic_module_product = 2131492894;

    public static final int ic_module_repair = 2131492895;

    public static final int ic_module_station = 2131492896;

    public static final int ic_notice_msg = 2131492897;

    public static final int ic_part_query_count_1 = 2131492898;

    public static final int ic_part_query_count_2 = 2131492899;

    public static final int ic_part_query_count_3 = 2131492900;

    public static final int ic_product = 2131492901;

    public static final int ic_pwd_show = 2131492902;

    public static final int ic_recommend = 2131492903;

    public static final int ic_repair = 2131492904;

    public static final int ic_right_round_row = 2131492905;

    public static final int ic_right_row = 2131492906;

    public static final int ic_select_down = 2131492907;

    public static final int ic_selected = 2131492908;

    public static final int ic_station_item = 2131492909;

    public static final int ic_tab_mine_normal = 2131492910;

    public static final int ic_tab_mine_selected = 2131492911;

    public static final int ic_tab_service_normal = 2131492912;

    public static final int ic_tab_service_selected = 2131492913;

    public static final int ic_tel = 2131492914;

    public static final int ic_unselect = 2131492915;

    public static final int ic_vedio = 2131492916;

    public static final int ic_yhcustomer_app = 2131492917;

    public static final int icon_add_vin = 2131492918;

    public static final int icon_logo = 2131492919;

    public static final int main_sidingmenu_close = 2131492923;

    public static final int wait_dialog_loading = 2131492924;
  }

  public static final class string {
    private string() {}

    public static final int action_settings = 2131558427;

    public static final int app_name = 2131558428;

    public static final int camera = 2131558429;

    public static final int consult_tel = 2131558430;

    public static final int dummy_button = 2131558431;

    public static final int dummy_content = 2131558432;

    public static final int location_and_contacts = 2131558437;

    public static final int part_year = 2131558438;

    public static final int privacy_policy = 2131558439;

    public static final int protocol_content = 2131558440;

    public static final int protocol_title = 2131558441;

    public static final int rationale_camera = 2131558444;

    public static final int rationale_location = 2131558445;

    public static final int rationale_location_contacts = 2131558446;

    public static final int rationale_sms = 2131558447;

    public static final int returned_from_app_settings_to_activity = 2131558448;

    public static final int sms = 2131558450;

    public static final int tab_text_1 = 2131558452;

    public static final int tab_text_2 = 2131558453;

    public static final int title_activity_main = 2131558454;

    public static final int title_activity_scrolling = 2131558455;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 2131623941;

    public static final int Widget_Theme_YHJXAPPCustomer_ActionBar_Fullscreen = 2131624298;

    public static final int Widget_Theme_YHJXAPPCustomer_ButtonBar_Fullscreen = 2131624299;

    public static final int commonDialog = 2131624300;

    public static final int selectCameraDialogStyle = 2131624301;

    public static final int selectFaultTypeDialog = 2131624302;

    public static final int selectFaultTypeDialogAnimation = 2131624303;

    public static final int text_title = 2131624304;

    public static final int waiting_dialog_style = 2131624305;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AddImgView = {
      2130903207
    };

    public static final int AddImgView_imgdesc = 0;

    public static final int[] FullscreenAttrs = {
      2130903193, 2130903194
    };

    public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static final int FullscreenAttrs_fullscreenTextColor = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131755008;

    public static final int data_extraction_rules = 2131755009;

    public static final int network_security_config = 2131755010;

    public static final int provider_paths = 2131755012;
  }
}
