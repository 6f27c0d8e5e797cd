package com.calranor.MonkeyKingEscape.UMC.egame;

public final class R {
    
    public static final class attr {
        /**
         *  指示器颜色
         */
        public static final int jackIndicatorColor = 2130771980;
        /**
         *  下划线颜色
         */
        public static final int jackUnderlineColor = 2130771981;
        /**
         *  tab间分割线颜色
         */
        public static final int jackDividerColor = 2130771982;
        /**
         *  指示器高度
         */
        public static final int jackIndicatorHeight = 2130771983;
        /**
         *  下划线高度
         */
        public static final int jackUnderlineHeight = 2130771984;
        /**
         *  tab间分割线padding
         */
        public static final int jackDividerPadding = 2130771985;
        /**
         *  tab左右padding
         */
        public static final int jackTabPaddingLeftRight = 2130771986;
        /**
         *  tab滚动偏移量
         */
        public static final int jackScrollOffset = 2130771987;
        /**
         *  选项卡背景图
         */
        public static final int jackTabBackground = 2130771988;
        /**
         *  是否需要扩展
         */
        public static final int jackShouldExpand = 2130771989;
        /**
         *  tab文本全大写
         */
        public static final int jackTextAllCaps = 2130771990;
        /**
         *  选中tab文本颜色
         */
        public static final int jackSelectedTabTextColor = 2130771991;
        public static final int pstsDividerColor = 2130771970;
        public static final int pstsDividerPadding = 2130771973;
        public static final int pstsIndicatorColor = 2130771968;
        public static final int pstsIndicatorHeight = 2130771971;
        public static final int pstsScrollOffset = 2130771975;
        public static final int pstsShouldExpand = 2130771977;
        public static final int pstsTabBackground = 2130771976;
        public static final int pstsTabPaddingLeftRight = 2130771974;
        public static final int pstsTextAllCaps = 2130771978;
        public static final int pstsUnderlineColor = 2130771969;
        public static final int pstsUnderlineHeight = 2130771972;
        public static final int selectedTabTextColor = 2130771979;
    }
    public static final class drawable {
        public static final int activity_bg=0x7f020000;
        public static final int bannerword=0x7f020001;
        public static final int event_01=0x7f020002;
        public static final int event_02=0x7f020003;
        public static final int event_03=0x7f020004;
        public static final int event_05=0x7f020005;
        public static final int gc_alipay_icon=0x7f020006;
        public static final int gc_anim_title=0x7f020007;
        public static final int gc_animation_and=0x7f020008;
        public static final int gc_animation_cmcc=0x7f020009;
        public static final int gc_animation_game=0x7f02000a;
        public static final int gc_arrow_big=0x7f02000b;
        public static final int gc_arrow_little=0x7f02000c;
        public static final int gc_arrow_text=0x7f02000d;
        public static final int gc_center_about=0x7f02000e;
        public static final int gc_center_edit=0x7f02000f;
        public static final int gc_center_gameshare=0x7f020010;
        public static final int gc_center_help=0x7f020011;
        public static final int gc_center_look=0x7f020012;
        public static final int gc_center_online_service=0x7f020013;
        public static final int gc_center_recharge=0x7f020014;
        public static final int gc_center_safely=0x7f020015;
        public static final int gc_center_save=0x7f020016;
        public static final int gc_center_transaction_details=0x7f020017;
        public static final int gc_common_problem_search=0x7f020018;
        public static final int gc_compact_logo=0x7f020019;
        public static final int gc_contract_press=0x7f02001a;
        public static final int gc_default_icon=0x7f02001b;
        public static final int gc_drag_hide=0x7f02001c;
        public static final int gc_edit_del=0x7f02001d;
        public static final int gc_exit_share=0x7f02001e;
        public static final int gc_game_service_tel=0x7f02001f;
        public static final int gc_gamehall=0x7f020020;
        public static final int gc_icon=0x7f020021;
        public static final int gc_icon_extend=0x7f020022;
        public static final int gc_icon_shrink=0x7f020023;
        public static final int gc_logo_cmcc=0x7f020024;
        public static final int gc_more_game=0x7f020025;
        public static final int gc_online_service_logo=0x7f020026;
        public static final int gc_pay_checked=0x7f020027;
        public static final int gc_pay_unchecked=0x7f020028;
        public static final int gc_payment_icon=0x7f020029;
        public static final int gc_phonenumber_icon=0x7f02002a;
        public static final int gc_piccode=0x7f02002b;
        public static final int gc_piccode_refresh=0x7f02002c;
        public static final int gc_recharge_sale=0x7f02002d;
        public static final int gc_recommend_flow_one=0x7f02002e;
        public static final int gc_recommend_flow_third=0x7f02002f;
        public static final int gc_recommend_flow_two=0x7f020030;
        public static final int gc_recommend_hall=0x7f020031;
        public static final int gc_share_qq=0x7f020032;
        public static final int gc_share_sina=0x7f020033;
        public static final int gc_share_sms=0x7f020034;
        public static final int gc_share_weixin_timeline=0x7f020035;
        public static final int gc_share_weixinfriend=0x7f020036;
        public static final int gc_sound_off=0x7f020037;
        public static final int gc_sound_on=0x7f020038;
        public static final int gc_start_cmcc=0x7f020039;
        public static final int gc_start_game=0x7f02003a;
        public static final int gc_start_login=0x7f02003b;
        public static final int gc_start_logo=0x7f02003c;
        public static final int gc_startview_bg_land=0x7f02003d;
        public static final int gc_startview_bg_port=0x7f02003e;
        public static final int gc_step_focused=0x7f02003f;
        public static final int gc_step_unfocus=0x7f020040;
        public static final int gc_title_arrow=0x7f020041;
        public static final int gc_title_exit=0x7f020042;
        public static final int gc_title_logo=0x7f020043;
        public static final int gc_toast_tip_horizontal=0x7f020044;
        public static final int gc_toast_tip_vertical=0x7f020045;
        public static final int gc_user_center=0x7f020046;
        public static final int gc_window=0x7f020047;
        public static final int icon=0x7f020048;
        public static final int launch_image=0x7f020049;
        public static final int notify=0x7f02004a;
        public static final int opening_sound=0x7f02004b;
        public static final int tab_button_normal=0x7f02004c;
        public static final int tab_button_pressed=0x7f02004d;
    }
    public static final class layout {
        public static final int activity_splash=0x7f030000;
        public static final int ids_activity=0x7f030001;
        public static final int notification_message_pic=0x7f030002;
        public static final int splash_screen=0x7f030003;
    }
    public static final class id {
        public static final int btn_activity_1=0x7f09000a;
        public static final int btn_activity_2=0x7f09000b;
        public static final int btn_activity_3=0x7f09000c;
        public static final int btn_activity_4=0x7f09000d;
        public static final int btn_back=0x7f090002;
        public static final int ids_activity_layout=0x7f090001;
        public static final int ids_tv_content=0x7f090006;
        public static final int layout_progress_body=0x7f090009;
        public static final int notification_content=0x7f09000f;
        public static final int notification_img=0x7f09000e;
        public static final int splash_container=0x7f090000;
        public static final int tv_condition_name=0x7f090008;
        public static final int tv_condition_title=0x7f090007;
        public static final int tv_duration=0x7f090004;
        public static final int tv_image=0x7f090003;
        public static final int tv_title=0x7f090005;
    }
    public static final class string {
        public static final int Cancel = 2131165459;
        public static final int Ensure = 2131165458;
        public static final int activity_remote_service_binding = 2131165445;
        public static final int alarm_no_internet = 2131165807;
        public static final int alarm_no_sim_card = 2131165804;
        public static final int alarm_pay_locked = 2131165805;
        public static final int alarm_wait_pay = 2131165806;
        public static final int alert_card_num_cannot_null = 2131165484;
        public static final int alert_card_pwd_cannot_null = 2131165485;
        public static final int app_name = 2131165390;
        public static final int bd_account_input = 2131165782;
        public static final int bd_account_login = 2131165776;
        public static final int bd_fast_try_play = 2131165783;
        public static final int bd_regist_baidu_account = 2131165780;
        public static final int bd_register_username_hint = 2131165777;
        public static final int bd_register_userpwd_hint = 2131165778;
        public static final int bd_register_userpwd_hint2 = 2131165779;
        public static final int bd_update_baidu_account = 2131165781;
        public static final int bodyHint = 2131165451;
        public static final int btn_activity_1 = 2131165391;
        public static final int btn_activity_2 = 2131165392;
        public static final int btn_activity_3 = 2131165393;
        public static final int btn_activity_4 = 2131165394;
        public static final int btn_activity_null = 2131165395;
        public static final int btn_task_status_1 = 2131165409;
        public static final int btn_task_status_2 = 2131165410;
        public static final int btn_task_status_3 = 2131165411;
        public static final int btn_task_status_4 = 2131165412;
        public static final int can_not_open_activity_0 = 2131165400;
        public static final int can_not_open_activity_1 = 2131165401;
        public static final int cancel = 2131165717;
        public static final int channel_alipay = 2131165417;
        public static final int channel_baifubao = 2131165421;
        public static final int channel_gamecard = 2131165423;
        public static final int channel_mo9 = 2131165419;
        public static final int channel_name = 2131165714;
        public static final int channel_quickpay = 2131165418;
        public static final int channel_tencentmm = 2131165420;
        public static final int channel_ticket = 2131165422;
        public static final int channel_yeepay = 2131165416;
        public static final int charsetHint = 2131165454;
        public static final int check_sign_failed = 2131165460;
        public static final int confirm_install_alipay = 2131165457;
        public static final int confirm_install_hint = 2131165456;
        public static final int confirm_install_huafubao = 2131165475;
        public static final int confirm_reinstall_hint = 2131165474;
        public static final int confirm_reinstall_huafubao = 2131165476;
        public static final int confirm_title = 2131165715;
        public static final int dialog_baidu_account = 2131165732;
        public static final int dialog_bankname = 2131165745;
        public static final int dialog_bind_bank = 2131165738;
        public static final int dialog_bindinformation = 2131165731;
        public static final int dialog_bindsuccess = 2131165728;
        public static final int dialog_cardeight = 2131165755;
        public static final int dialog_cardeleven = 2131165758;
        public static final int dialog_cardfive = 2131165752;
        public static final int dialog_cardfour = 2131165751;
        public static final int dialog_cardnine = 2131165756;
        public static final int dialog_cardone = 2131165748;
        public static final int dialog_cardseven = 2131165754;
        public static final int dialog_cardsix = 2131165753;
        public static final int dialog_cardten = 2131165757;
        public static final int dialog_cardthree = 2131165750;
        public static final int dialog_cardtwo = 2131165749;
        public static final int dialog_checkcode = 2131165727;
        public static final int dialog_confirm = 2131165737;
        public static final int dialog_confirmexit = 2131165725;
        public static final int dialog_credit = 2131165746;
        public static final int dialog_debit = 2131165747;
        public static final int dialog_discount = 2131165759;
        public static final int dialog_gamemname = 2131165742;
        public static final int dialog_lastpay = 2131165740;
        public static final int dialog_lotterygame = 2131165739;
        public static final int dialog_paymethods = 2131165743;
        public static final int dialog_paymoney = 2131165744;
        public static final int dialog_phoneno = 2131165733;
        public static final int dialog_phonenowrite = 2131165729;
        public static final int dialog_prizeinfo = 2131165734;
        public static final int dialog_purchaseinfo = 2131165741;
        public static final int dialog_sendphoneuse = 2131165735;
        public static final int dialog_smsphoneno = 2131165730;
        public static final int dialog_try_otherpay = 2131165726;
        public static final int dialog_unbind_bank = 2131165736;
        public static final int dialog_useotherpay = 2131165760;
        public static final int dk_alipay_choose_amount_10 = 2131165615;
        public static final int dk_alipay_choose_amount_100 = 2131165618;
        public static final int dk_alipay_choose_amount_30 = 2131165616;
        public static final int dk_alipay_choose_amount_50 = 2131165617;
        public static final int dk_alipay_recharge_failure = 2131165606;
        public static final int dk_alipay_recharge_success = 2131165627;
        public static final int dk_baidu_account = 2131165784;
        public static final int dk_bank_card = 2131165520;
        public static final int dk_bd_find_pwd = 2131165785;
        public static final int dk_bd_modify_pwd = 2131165786;
        public static final int dk_btn_bank_manage = 2131165654;
        public static final int dk_btn_gold_coin = 2131165538;
        public static final int dk_btn_next_step = 2131165510;
        public static final int dk_btn_pointer_game_recommend_txt = 2131165490;
        public static final int dk_btn_quit_game_txt = 2131165491;
        public static final int dk_btn_start_download = 2131165492;
        public static final int dk_btn_string_back = 2131165542;
        public static final int dk_btn_string_check_network = 2131165543;
        public static final int dk_btn_string_exchange = 2131165540;
        public static final int dk_btn_string_get_verify_code = 2131165500;
        public static final int dk_btn_string_pay = 2131165537;
        public static final int dk_btn_string_repay = 2131165541;
        public static final int dk_btn_string_return = 2131165539;
        public static final int dk_cancel = 2131165509;
        public static final int dk_current_account = 2131165529;
        public static final int dk_current_consume = 2131165544;
        public static final int dk_customer_service_number = 2131165556;
        public static final int dk_customer_service_title = 2131165555;
        public static final int dk_delete = 2131165770;
        public static final int dk_dialog_string_card_invalid = 2131165653;
        public static final int dk_dialog_string_card_number = 2131165682;
        public static final int dk_dialog_string_close = 2131165639;
        public static final int dk_dialog_string_fail_left = 2131165647;
        public static final int dk_dialog_string_fail_title = 2131165645;
        public static final int dk_dialog_string_get = 2131165640;
        public static final int dk_dialog_string_get_fail = 2131165643;
        public static final int dk_dialog_string_geting = 2131165642;
        public static final int dk_dialog_string_leaving = 2131165652;
        public static final int dk_dialog_string_message = 2131165651;
        public static final int dk_dialog_string_next_left = 2131165648;
        public static final int dk_dialog_string_next_title = 2131165646;
        public static final int dk_dialog_string_reget = 2131165641;
        public static final int dk_dialog_string_unbind = 2131165644;
        public static final int dk_dialog_string_validate_fail = 2131165649;
        public static final int dk_dialog_string_validate_left = 2131165650;
        public static final int dk_download_error = 2131165493;
        public static final int dk_draw_check_result = 2131165761;
        public static final int dk_draw_download_and_enjoy = 2131165766;
        public static final int dk_draw_downloadcancontinueenjoy = 2131165768;
        public static final int dk_draw_left_time_three = 2131165763;
        public static final int dk_draw_lottery_record = 2131165769;
        public static final int dk_draw_more_games = 2131165765;
        public static final int dk_draw_next_time = 2131165764;
        public static final int dk_draw_norecord = 2131165762;
        public static final int dk_draw_winner_yuanjiangmingdan = 2131165513;
        public static final int dk_draw_winner_zhong = 2131165512;
        public static final int dk_et_string_verifycode_hint = 2131165791;
        public static final int dk_exit_update_number = 2131165775;
        public static final int dk_forget_pwd_text = 2131165790;
        public static final int dk_game_card = 2131165522;
        public static final int dk_guodongtowerdefend = 2131165767;
        public static final int dk_hint_for_alipay = 2131165611;
        public static final int dk_hint_mobile_message_validate = 2131165676;
        public static final int dk_imagview_contentdesc = 2131165794;
        public static final int dk_incorrect_type_of_card_num_or_pwd = 2131165488;
        public static final int dk_ku_bi_exchange = 2131165533;
        public static final int dk_ku_bi_payment = 2131165534;
        public static final int dk_kubi_balance = 2131165530;
        public static final int dk_kubi_balance_account = 2131165531;
        public static final int dk_kubi_recharge_desc = 2131165535;
        public static final int dk_last_pay_mode = 2131165549;
        public static final int dk_last_recharge_mode = 2131165551;
        public static final int dk_login = 2131165792;
        public static final int dk_logining = 2131165797;
        public static final int dk_merchandise_name = 2131165532;
        public static final int dk_mo9 = 2131165705;
        public static final int dk_mo9_card = 2131165526;
        public static final int dk_mo9_card_title = 2131165527;
        public static final int dk_modify_pwd_success = 2131165803;
        public static final int dk_money_payable = 2131165528;
        public static final int dk_normalDownload = 2131165711;
        public static final int dk_other_pay_mode = 2131165550;
        public static final int dk_other_recharge_mode = 2131165552;
        public static final int dk_pay_by_game_card = 2131165516;
        public static final int dk_pay_card = 2131165519;
        public static final int dk_pay_centre = 2131165515;
        public static final int dk_pay_mode_select = 2131165517;
        public static final int dk_pay_recharge_failure_mo9 = 2131165607;
        public static final int dk_pay_session_invalid = 2131165619;
        public static final int dk_payemnt_dialog_cc = 2131165432;
        public static final int dk_payemnt_dialog_telephone = 2131165433;
        public static final int dk_payment_channel_confirm = 2131165431;
        public static final int dk_payment_channel_hfb = 2131165473;
        public static final int dk_payment_channel_recharege = 2131165437;
        public static final int dk_payment_channel_rechargecard = 2131165486;
        public static final int dk_payment_channel_rechargecard_cmobile = 2131165434;
        public static final int dk_payment_channel_rechargecard_ctelcom = 2131165436;
        public static final int dk_payment_channel_rechargecard_cunicom = 2131165435;
        public static final int dk_payment_dialog_title = 2131165426;
        public static final int dk_payment_dialog_title_notice = 2131165427;
        public static final int dk_payment_error_1001 = 2131165487;
        public static final int dk_payment_error_2003 = 2131165438;
        public static final int dk_payment_hint = 2131165424;
        public static final int dk_payment_hint_yuan = 2131165425;
        public static final int dk_payment_notice = 2131165536;
        public static final int dk_payment_order_failed = 2131165444;
        public static final int dk_payment_sms_cm = 2131165428;
        public static final int dk_payment_sms_ct = 2131165430;
        public static final int dk_payment_sms_cu = 2131165429;
        public static final int dk_payment_sms_failed = 2131165443;
        public static final int dk_payment_the_amount = 2131165439;
        public static final int dk_payment_yeepay_net_error = 2131165442;
        public static final int dk_payment_yeepay_num_pwd_error = 2131165440;
        public static final int dk_payment_yeepay_timeout = 2131165441;
        public static final int dk_phone_send_textmsg_default = 2131165793;
        public static final int dk_phonenum_rule_error = 2131165697;
        public static final int dk_pwd_login_hint = 2131165788;
        public static final int dk_quickpay = 2131165523;
        public static final int dk_quickpay_credit_card = 2131165524;
        public static final int dk_quickpay_debit_card = 2131165525;
        public static final int dk_rank_last_modified = 2131165497;
        public static final int dk_rank_pulldown_refresh = 2131165496;
        public static final int dk_rank_pullup_refresh = 2131165495;
        public static final int dk_rank_recently_modified = 2131165498;
        public static final int dk_rank_refreshing = 2131165499;
        public static final int dk_rank_release_refresh = 2131165494;
        public static final int dk_recharge_card = 2131165518;
        public static final int dk_register_phone = 2131165795;
        public static final int dk_register_psd = 2131165800;
        public static final int dk_register_text = 2131165798;
        public static final int dk_register_users = 2131165799;
        public static final int dk_register_users2 = 2131165801;
        public static final int dk_retry = 2131165511;
        public static final int dk_saveDownload = 2131165712;
        public static final int dk_sdkmode_tip = 2131165502;
        public static final int dk_select_card_amount = 2131165557;
        public static final int dk_select_kubi_pay_not_engouth = 2131165554;
        public static final int dk_select_kubi_pay_title = 2131165553;
        public static final int dk_sp_alert_network_inavailble = 2131165713;
        public static final int dk_text_credit_card_bind_content = 2131165685;
        public static final int dk_text_credit_card_bind_last = 2131165673;
        public static final int dk_text_credit_card_bind_title = 2131165684;
        public static final int dk_text_quit_game_confirm_txt = 2131165489;
        public static final int dk_tip = 2131165704;
        public static final int dk_tip_alipay_exchange_ratio = 2131165610;
        public static final int dk_tip_alipay_tip_jinbiamount = 2131165612;
        public static final int dk_tip_alipay_tip_jinbiamount1 = 2131165613;
        public static final int dk_tip_alipay_tip_jinbiamount2 = 2131165614;
        public static final int dk_tip_card_info_content = 2131165599;
        public static final int dk_tip_card_info_extend_mobile = 2131165601;
        public static final int dk_tip_card_info_extend_specity = 2131165603;
        public static final int dk_tip_card_info_extend_unicom = 2131165602;
        public static final int dk_tip_card_info_title = 2131165558;
        public static final int dk_tip_card_number = 2131165572;
        public static final int dk_tip_card_number_error = 2131165580;
        public static final int dk_tip_card_number_hint = 2131165574;
        public static final int dk_tip_card_pass = 2131165573;
        public static final int dk_tip_card_password_error = 2131165581;
        public static final int dk_tip_card_password_hint = 2131165575;
        public static final int dk_tip_choose_recharge_amount = 2131165608;
        public static final int dk_tip_choose_recharge_ratio = 2131165609;
        public static final int dk_tip_credit_card_code_hint = 2131165667;
        public static final int dk_tip_credit_card_date_hint = 2131165666;
        public static final int dk_tip_credit_card_number_hint = 2131165660;
        public static final int dk_tip_credit_card_phone_hint = 2131165664;
        public static final int dk_tip_credit_security = 2131165656;
        public static final int dk_tip_credit_support_bank_list = 2131165680;
        public static final int dk_tip_credit_unbind_success = 2131165665;
        public static final int dk_tip_current_amount = 2131165545;
        public static final int dk_tip_current_charge_title = 2131165547;
        public static final int dk_tip_debit_card_number_hint = 2131165661;
        public static final int dk_tip_debit_card_password_hint = 2131165670;
        public static final int dk_tip_debit_card_phone_hint = 2131165671;
        public static final int dk_tip_debit_card_userid_hint = 2131165669;
        public static final int dk_tip_debit_card_username_hint = 2131165668;
        public static final int dk_tip_debit_support_bank_list = 2131165681;
        public static final int dk_tip_debit_unbind_success = 2131165672;
        public static final int dk_tip_dialog_card_bind_title = 2131165679;
        public static final int dk_tip_dialog_credit_card_bind_text = 2131165683;
        public static final int dk_tip_dialog_credit_card_bind_title = 2131165662;
        public static final int dk_tip_dialog_debit_card_bind_title = 2131165663;
        public static final int dk_tip_dialog_get_mobile_message = 2131165677;
        public static final int dk_tip_dialog_message_error = 2131165678;
        public static final int dk_tip_dialog_pay_select_order = 2131165696;
        public static final int dk_tip_dialog_pay_success = 2131165695;
        public static final int dk_tip_exchange_amount = 2131165559;
        public static final int dk_tip_exchange_amount_most = 2131165563;
        public static final int dk_tip_exchange_fail = 2131165565;
        public static final int dk_tip_exchange_gold_amount = 2131165560;
        public static final int dk_tip_exchange_gold_number = 2131165561;
        public static final int dk_tip_exchange_gold_success = 2131165562;
        public static final int dk_tip_exchange_no_enough = 2131165566;
        public static final int dk_tip_exchange_rate = 2131165564;
        public static final int dk_tip_game_card_number_hint = 2131165578;
        public static final int dk_tip_game_card_please_select = 2131165567;
        public static final int dk_tip_hisotry_recharge = 2131165637;
        public static final int dk_tip_history_failed = 2131165634;
        public static final int dk_tip_history_none = 2131165621;
        public static final int dk_tip_history_none_extend = 2131165623;
        public static final int dk_tip_history_ongoing = 2131165635;
        public static final int dk_tip_history_ongoing_info = 2131165638;
        public static final int dk_tip_history_order_id = 2131165625;
        public static final int dk_tip_history_order_id_extend = 2131165631;
        public static final int dk_tip_history_order_status = 2131165632;
        public static final int dk_tip_history_pay_method = 2131165624;
        public static final int dk_tip_history_recharge_amount = 2131165629;
        public static final int dk_tip_history_recharge_method = 2131165630;
        public static final int dk_tip_history_retry_load = 2131165633;
        public static final int dk_tip_history_status = 2131165620;
        public static final int dk_tip_history_success = 2131165622;
        public static final int dk_tip_history_use = 2131165636;
        public static final int dk_tip_input_bankcard_number = 2131165659;
        public static final int dk_tip_input_card_number = 2131165570;
        public static final int dk_tip_input_card_password = 2131165571;
        public static final int dk_tip_input_credit_info = 2131165657;
        public static final int dk_tip_input_debit_info = 2131165658;
        public static final int dk_tip_input_message = 2131165675;
        public static final int dk_tip_is_not_pay = 2131165590;
        public static final int dk_tip_kubi_not_enougth = 2131165598;
        public static final int dk_tip_kubi_not_enougth_dia = 2131165600;
        public static final int dk_tip_kubi_pay_info = 2131165597;
        public static final int dk_tip_lock_pay_info = 2131165626;
        public static final int dk_tip_mobile_card_number_hint = 2131165576;
        public static final int dk_tip_mobile_card_password_hint = 2131165577;
        public static final int dk_tip_other_bank_title = 2131165548;
        public static final int dk_tip_pay_desc = 2131165604;
        public static final int dk_tip_pay_desc_simple = 2131165605;
        public static final int dk_tip_pay_dialog_all_amount = 2131165585;
        public static final int dk_tip_pay_dialog_good_price = 2131165586;
        public static final int dk_tip_pay_dialog_kubi_ratio = 2131165588;
        public static final int dk_tip_pay_dialog_kubi_save = 2131165587;
        public static final int dk_tip_payment_abort = 2131165579;
        public static final int dk_tip_payment_draw_server_error = 2131165593;
        public static final int dk_tip_payment_error = 2131165582;
        public static final int dk_tip_payment_fail = 2131165568;
        public static final int dk_tip_payment_network_error = 2131165594;
        public static final int dk_tip_payment_network_time_out = 2131165595;
        public static final int dk_tip_payment_other_error = 2131165592;
        public static final int dk_tip_payment_success = 2131165569;
        public static final int dk_tip_payment_useotherpayment = 2131165703;
        public static final int dk_tip_payment_webview_generic_error = 2131165596;
        public static final int dk_tip_progress_get_info = 2131165583;
        public static final int dk_tip_progress_pay_info = 2131165584;
        public static final int dk_tip_progress_validate_info = 2131165674;
        public static final int dk_tip_quickpay_amount = 2131165546;
        public static final int dk_tip_recharge_already_submit = 2131165628;
        public static final int dk_tip_recharge_amount_error = 2131165591;
        public static final int dk_tip_support_bank = 2131165655;
        public static final int dk_tip_typewrong_timeleft = 2131165589;
        public static final int dk_toast_amount_max_title = 2131165694;
        public static final int dk_toast_error_bank_number = 2131165687;
        public static final int dk_toast_error_credit_code = 2131165692;
        public static final int dk_toast_error_credit_date = 2131165693;
        public static final int dk_toast_error_credit_phone_length = 2131165689;
        public static final int dk_toast_error_debit_password = 2131165702;
        public static final int dk_toast_error_debit_userid = 2131165700;
        public static final int dk_toast_input_bank_number = 2131165686;
        public static final int dk_toast_input_card_phone = 2131165688;
        public static final int dk_toast_input_credit_code = 2131165691;
        public static final int dk_toast_input_credit_date = 2131165690;
        public static final int dk_toast_input_debit_name = 2131165698;
        public static final int dk_toast_input_debit_password = 2131165701;
        public static final int dk_toast_input_debit_userid = 2131165699;
        public static final int dk_tv_string_loading = 2131165514;
        public static final int dk_tv_text_adv = 2131165802;
        public static final int dk_txt_apk_error = 2131165508;
        public static final int dk_txt_download_running = 2131165506;
        public static final int dk_txt_game_installed = 2131165507;
        public static final int dk_txt_game_name = 2131165503;
        public static final int dk_txt_game_size = 2131165504;
        public static final int dk_txt_start_download = 2131165505;
        public static final int dk_tyr_player_to_commonuser = 2131165787;
        public static final int dk_userinfo_error = 2131165501;
        public static final int dk_username_login_hint = 2131165789;
        public static final int dk_username_register = 2131165796;
        public static final int dk_wealth_card = 2131165521;
        public static final int download = 2131165709;
        public static final int ensure = 2131165716;
        public static final int g_class_name = 2131165184;
        public static final int gc_alipay_login_account_or_password_null = 2131165278;
        public static final int gc_alipay_login_need_avail_account = 2131165279;
        public static final int gc_alipay_login_need_avail_password = 2131165280;
        public static final int gc_billing_check_network = 2131165207;
        public static final int gc_billing_cmgc_game_tag = 2131165211;
        public static final int gc_billing_continue_game = 2131165248;
        public static final int gc_billing_dialog_cancel = 2131165286;
        public static final int gc_billing_dialog_cancel_1 = 2131165287;
        public static final int gc_billing_dialog_clear = 2131165283;
        public static final int gc_billing_dialog_download_tip = 2131165292;
        public static final int gc_billing_dialog_exit = 2131165281;
        public static final int gc_billing_dialog_getting_verifycode = 2131165289;
        public static final int gc_billing_dialog_getverifycode_again = 2131165288;
        public static final int gc_billing_dialog_handling = 2131165290;
        public static final int gc_billing_dialog_information = 2131165277;
        public static final int gc_billing_dialog_point = 2131165291;
        public static final int gc_billing_dialog_positive = 2131165285;
        public static final int gc_billing_dialog_reject = 2131165284;
        public static final int gc_billing_dialog_sure = 2131165282;
        public static final int gc_billing_error_network = 2131165199;
        public static final int gc_billing_exit_tip = 2131165269;
        public static final int gc_billing_fail = 2131165203;
        public static final int gc_billing_fail_phone = 2131165213;
        public static final int gc_billing_fail_vericode = 2131165214;
        public static final int gc_billing_game_again = 2131165247;
        public static final int gc_billing_gamehall = 2131165231;
        public static final int gc_billing_gamepay = 2131165240;
        public static final int gc_billing_gamepay_1 = 2131165239;
        public static final int gc_billing_get_vericode = 2131165255;
        public static final int gc_billing_info_sms_0 = 2131165196;
        public static final int gc_billing_info_sms_1 = 2131165190;
        public static final int gc_billing_info_sms_2 = 2131165191;
        public static final int gc_billing_info_sms_3 = 2131165192;
        public static final int gc_billing_info_sms_4 = 2131165193;
        public static final int gc_billing_info_sms_6 = 2131165194;
        public static final int gc_billing_info_sms_7 = 2131165195;
        public static final int gc_billing_info_sms_8 = 2131165197;
        public static final int gc_billing_info_sms_9 = 2131165198;
        public static final int gc_billing_invalid_china_mobile_card = 2131165212;
        public static final int gc_billing_is_no_network_tip = 2131165270;
        public static final int gc_billing_is_no_sound = 2131165186;
        public static final int gc_billing_islow_version = 2131165185;
        public static final int gc_billing_member_enter = 2131165250;
        public static final int gc_billing_member_info = 2131165228;
        public static final int gc_billing_member_join = 2131165252;
        public static final int gc_billing_member_more = 2131165254;
        public static final int gc_billing_member_name = 2131165236;
        public static final int gc_billing_member_partner = 2131165238;
        public static final int gc_billing_member_pay = 2131165237;
        public static final int gc_billing_member_right = 2131165232;
        public static final int gc_billing_member_right_1 = 2131165233;
        public static final int gc_billing_message_content = 2131165328;
        public static final int gc_billing_message_title = 2131165327;
        public static final int gc_billing_monthly_orger = 2131165234;
        public static final int gc_billing_monthly_orger_1 = 2131165235;
        public static final int gc_billing_more = 2131165230;
        public static final int gc_billing_more_time_error = 2131165223;
        public static final int gc_billing_net_contacts = 2131165224;
        public static final int gc_billing_net_contacts_error = 2131165227;
        public static final int gc_billing_net_frend = 2131165226;
        public static final int gc_billing_net_phone = 2131165221;
        public static final int gc_billing_net_phone_2 = 2131165222;
        public static final int gc_billing_net_sub = 2131165225;
        public static final int gc_billing_net_verifycode = 2131165218;
        public static final int gc_billing_net_verifycode_1 = 2131165219;
        public static final int gc_billing_net_verifycode_2 = 2131165220;
        public static final int gc_billing_network_airplane = 2131165209;
        public static final int gc_billing_network_for_billing = 2131165208;
        public static final int gc_billing_network_multi = 2131165210;
        public static final int gc_billing_newest_version = 2131165271;
        public static final int gc_billing_no_charge = 2131165215;
        public static final int gc_billing_no_network_tip = 2131165256;
        public static final int gc_billing_no_phone_number = 2131165217;
        public static final int gc_billing_no_simcard = 2131165205;
        public static final int gc_billing_no_vericode = 2131165216;
        public static final int gc_billing_ok = 2131165200;
        public static final int gc_billing_ok_history = 2131165201;
        public static final int gc_billing_ok_order = 2131165202;
        public static final int gc_billing_open_network_tip = 2131165268;
        public static final int gc_billing_order_again = 2131165246;
        public static final int gc_billing_order_fail_tip_1 = 2131165261;
        public static final int gc_billing_order_fail_tip_2 = 2131165262;
        public static final int gc_billing_order_fail_tip_3 = 2131165263;
        public static final int gc_billing_order_fail_tip_4 = 2131165264;
        public static final int gc_billing_order_fail_tip_5 = 2131165265;
        public static final int gc_billing_order_fail_tip_6 = 2131165266;
        public static final int gc_billing_order_member_tip = 2131165258;
        public static final int gc_billing_order_player_price = 2131165267;
        public static final int gc_billing_order_succ_member_tip = 2131165260;
        public static final int gc_billing_order_succ_tip = 2131165259;
        public static final int gc_billing_order_tip = 2131165257;
        public static final int gc_billing_otherpay = 2131165242;
        public static final int gc_billing_otherpay_1 = 2131165241;
        public static final int gc_billing_package_enter = 2131165251;
        public static final int gc_billing_package_info = 2131165229;
        public static final int gc_billing_package_join = 2131165253;
        public static final int gc_billing_pay_land = 2131165243;
        public static final int gc_billing_piccode_tip0 = 2131165329;
        public static final int gc_billing_piccode_tip1 = 2131165330;
        public static final int gc_billing_piccode_tip2 = 2131165331;
        public static final int gc_billing_player_discount = 2131165326;
        public static final int gc_billing_purchase = 2131165249;
        public static final int gc_billing_require = 2131165204;
        public static final int gc_billing_rights_member_land = 2131165244;
        public static final int gc_billing_rights_normal_land = 2131165245;
        public static final int gc_billing_sending = 2131165189;
        public static final int gc_billing_simcard_unavailable = 2131165206;
        public static final int gc_billing_timeout = 2131165276;
        public static final int gc_billing_title = 2131165187;
        public static final int gc_billing_title_2 = 2131165188;
        public static final int gc_billing_unknown_server_error = 2131165272;
        public static final int gc_billing_update_no = 2131165275;
        public static final int gc_billing_update_prompt = 2131165273;
        public static final int gc_billing_update_yes = 2131165274;
        public static final int gc_close = 2131165308;
        public static final int gc_discount_activity = 2131165318;
        public static final int gc_discount_info = 2131165315;
        public static final int gc_discount_level = 2131165312;
        public static final int gc_discount_player = 2131165314;
        public static final int gc_discount_player_success = 2131165325;
        public static final int gc_discount_player_tip_0 = 2131165321;
        public static final int gc_discount_player_tip_1 = 2131165322;
        public static final int gc_discount_player_tip_2 = 2131165323;
        public static final int gc_discount_player_tip_3 = 2131165324;
        public static final int gc_discount_promotion = 2131165316;
        public static final int gc_discount_promotion_tip = 2131165317;
        public static final int gc_discount_tip = 2131165319;
        public static final int gc_discount_tip_1 = 2131165320;
        public static final int gc_discount_vip = 2131165313;
        public static final int gc_download_ok = 2131165293;
        public static final int gc_exit = 2131165310;
        public static final int gc_gameDetail_category = 2131165296;
        public static final int gc_gameDetail_cpname = 2131165294;
        public static final int gc_gameDetail_download = 2131165295;
        public static final int gc_game_detail = 2131165297;
        public static final int gc_game_download = 2131165300;
        public static final int gc_game_introduction = 2131165298;
        public static final int gc_game_screenshots = 2131165299;
        public static final int gc_game_title = 2131165301;
        public static final int gc_into = 2131165309;
        public static final int gc_loading = 2131165304;
        public static final int gc_mess = 2131165311;
        public static final int gc_mix_billing_info_1 = 2131165349;
        public static final int gc_mix_billing_info_10 = 2131165358;
        public static final int gc_mix_billing_info_11 = 2131165359;
        public static final int gc_mix_billing_info_12 = 2131165360;
        public static final int gc_mix_billing_info_2 = 2131165350;
        public static final int gc_mix_billing_info_3 = 2131165351;
        public static final int gc_mix_billing_info_4 = 2131165352;
        public static final int gc_mix_billing_info_5 = 2131165353;
        public static final int gc_mix_billing_info_6 = 2131165354;
        public static final int gc_mix_billing_info_7 = 2131165355;
        public static final int gc_mix_billing_info_8 = 2131165356;
        public static final int gc_mix_billing_info_9 = 2131165357;
        public static final int gc_mix_billing_login_fail = 2131165361;
        public static final int gc_net_remember_account = 2131165336;
        public static final int gc_no = 2131165306;
        public static final int gc_no_sdcard = 2131165303;
        public static final int gc_note = 2131165307;
        public static final int gc_package_account = 2131165332;
        public static final int gc_package_login = 2131165338;
        public static final int gc_package_login_remind = 2131165334;
        public static final int gc_package_loginning = 2131165337;
        public static final int gc_package_no_login = 2131165339;
        public static final int gc_package_password = 2131165333;
        public static final int gc_package_register = 2131165340;
        public static final int gc_package_remember_account = 2131165335;
        public static final int gc_purcharse_fail_remind_content = 2131165388;
        public static final int gc_purcharse_fail_remind_title = 2131165387;
        public static final int gc_purchase_balance_info_1 = 2131165378;
        public static final int gc_purchase_balance_info_2 = 2131165379;
        public static final int gc_purchase_balance_info_3 = 2131165380;
        public static final int gc_purchase_current_balance = 2131165377;
        public static final int gc_purchase_remind = 2131165376;
        public static final int gc_rechage_max_remind = 2131165382;
        public static final int gc_recharge_account = 2131165363;
        public static final int gc_recharge_affirm_title = 2131165373;
        public static final int gc_recharge_amount = 2131165365;
        public static final int gc_recharge_amount_null = 2131165383;
        public static final int gc_recharge_btn_affirm = 2131165374;
        public static final int gc_recharge_btn_last_step = 2131165375;
        public static final int gc_recharge_btn_next_step = 2131165369;
        public static final int gc_recharge_discount_content = 2131165371;
        public static final int gc_recharge_discount_title = 2131165370;
        public static final int gc_recharge_fail_no_login_user = 2131165389;
        public static final int gc_recharge_other_point_hint = 2131165367;
        public static final int gc_recharge_other_point_remind = 2131165368;
        public static final int gc_recharge_other_point_unit = 2131165381;
        public static final int gc_recharge_point = 2131165364;
        public static final int gc_recharge_point_failure = 2131165385;
        public static final int gc_recharge_point_message = 2131165386;
        public static final int gc_recharge_point_success = 2131165384;
        public static final int gc_recharge_point_unit = 2131165366;
        public static final int gc_recharge_title = 2131165362;
        public static final int gc_recharge_way = 2131165372;
        public static final int gc_security_password_err = 2131165348;
        public static final int gc_security_pic_err = 2131165346;
        public static final int gc_security_pic_no = 2131165347;
        public static final int gc_security_sms_err = 2131165345;
        public static final int gc_start_music_ask = 2131165341;
        public static final int gc_start_music_tip_1 = 2131165342;
        public static final int gc_start_music_tip_2 = 2131165343;
        public static final int gc_start_music_tip_3 = 2131165344;
        public static final int gc_unexpected_response_format = 2131165302;
        public static final int gc_yes = 2131165305;
        public static final int gdtslogan = 2131165808;
        public static final int hint_recharge_card_number = 2131165482;
        public static final int hint_recharge_card_password = 2131165483;
        public static final int new_version = 2131165710;
        public static final int notify_urlHint = 2131165453;
        public static final int out_trade_noHint = 2131165449;
        public static final int partnerHint = 2131165447;
        public static final int pay_commodityname = 2131165723;
        public static final int pay_current_account = 2131165721;
        public static final int pay_payamount = 2131165724;
        public static final int pay_purchase_item = 2131165722;
        public static final int payment_not_finish_tip = 2131165708;
        public static final int payment_sms_pay_success = 2131165706;
        public static final int please_enter_right_creditcard_or_bankcard_number = 2131165707;
        public static final int processing = 2131165718;
        public static final int progress_msg = 2131165397;
        public static final int progress_title = 2131165396;
        public static final int pull_to_refresh_pull_label = 2131165771;
        public static final int pull_to_refresh_refreshing_label = 2131165773;
        public static final int pull_to_refresh_release_label = 2131165772;
        public static final int pull_to_refresh_update = 2131165774;
        public static final int remote_call_failed = 2131165446;
        public static final int result_status_10000 = 2131165472;
        public static final int result_status_4000 = 2131165462;
        public static final int result_status_4001 = 2131165463;
        public static final int result_status_4003 = 2131165464;
        public static final int result_status_4004 = 2131165465;
        public static final int result_status_4005 = 2131165466;
        public static final int result_status_4006 = 2131165467;
        public static final int result_status_4010 = 2131165468;
        public static final int result_status_6000 = 2131165469;
        public static final int result_status_6001 = 2131165470;
        public static final int result_status_6002 = 2131165471;
        public static final int result_status_9000 = 2131165461;
        public static final int sellerHint = 2131165448;
        public static final int share_msg_1 = 2131165415;
        public static final int signTypeHint = 2131165455;
        public static final int su_hotgame = 2131165720;
        public static final int su_newgame = 2131165719;
        public static final int subjectHint = 2131165450;
        public static final int test_desc = 2131165414;
        public static final int test_title = 2131165413;
        public static final int text_condition_1 = 2131165402;
        public static final int text_condition_2 = 2131165403;
        public static final int text_condition_3 = 2131165404;
        public static final int text_condition_4 = 2131165405;
        public static final int text_condition_5 = 2131165406;
        public static final int text_condition_6 = 2131165407;
        public static final int text_duration = 2131165399;
        public static final int text_progress_name = 2131165408;
        public static final int tip_card_recharge_price = 2131165481;
        public static final int tip_deal_result = 2131165477;
        public static final int tip_huafubao_unsupport_amount = 2131165480;
        public static final int tip_pay_fail = 2131165479;
        public static final int tip_pay_success = 2131165478;
        public static final int tips_wrong_activity = 2131165398;
        public static final int total_feeHint = 2131165452;
    }
	public static final class style {
		public static final int Theme_Dialog_Custom=0x7f080004;
		public static final int Theme_billing_dialog=0x7f080000;
		public static final int hfb_app_title_style=0x7f080001;
		public static final int hfb_txt_style=0x7f080002;
		public static final int ids_activity=0x7f080003;
	}
	public static final class styleable {
		public static final int PagerSlidingTabStrip[]={
		2130771968,2130771969,2130771970,2130771971,
		2130771972,2130771973,2130771974,2130771975,
		2130771976,2130771977,2130771978,2130771979};
    public static final int Jack[]={
        0x7f01000c,
        0x7f01000d,
        0x7f01000e,
        0x7f01000f,
        0x7f010010,
        0x7f010011,
        0x7f010012,
        0x7f010013,
        0x7f010014,
        0x7f010015,
        0x7f010016,
        0x7f010017
    };

    public static final int Jack_jackDividerColor = 2;
    public static final int Jack_jackDividerPadding = 5;
    public static final int Jack_jackIndicatorColor = 0;
    public static final int Jack_jackIndicatorHeight = 3;
    public static final int Jack_jackScrollOffset = 7;
    public static final int Jack_jackSelectedTabTextColor = 11;
    public static final int Jack_jackShouldExpand = 9;
    public static final int Jack_jackTabBackground = 8;
    public static final int Jack_jackTabPaddingLeftRight = 6;
    public static final int Jack_jackTextAllCaps = 10;
    public static final int Jack_jackUnderlineColor = 1;
    public static final int Jack_jackUnderlineHeight = 4;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
    public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;

    /**
     * <p>This symbol is the offset that indicates the index position of this
     * attribute in the object.This attribute's name is <code>pstsScrollOffset</code></p>
     */
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;

    /**
     * <p>This symbol is the offset that indicates the index position of this
     * attribute in the object.This attribute's name is <code>pstsTabPaddingLeftRight</code></p>
     */
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight= 6;

    /**
     * <p>This symbol is the offset that indicates the index position of this
     * attribute in the object.This attribute's name is <code>pstsTextAllCaps</code></p>
     */
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;

    /**
     * <p>This symbol is the offset that indicates the index position of this
     * attribute in the object.This attribute's name is <code>pstsUnderlineColor</code></p>
     */
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;

    /**
     * <p>This symbol is the offset that indicates the index position of this
     * attribute in the object.This attribute's name is <code>pstsUnderlineHeight</code></p>
     */
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
}
    public static final class raw {
        public static final int opening_sound = 2130968576;
    }
    public static final class dimen {
        public static final int sapi_btn_height = 2131099657;
        public static final int sapi_default_margin = 2131099651;
        public static final int sapi_default_padding = 2131099648;
        public static final int sapi_double_margin = 2131099653;
        public static final int sapi_double_padding = 2131099650;
        public static final int sapi_half_margin = 2131099652;
        public static final int sapi_half_padding = 2131099649;
        public static final int sapi_input_text_height = 2131099656;
        public static final int sapi_input_text_size = 2131099655;
        public static final int sapi_triple_margin = 2131099654;
    }
    public static final class color {
        public static final int background_tab_pressed = 2131034159;
        public static final int dk_bg = 2131034141;
        public static final int dk_chess_getaward_text_color = 2131034118;
        public static final int dk_chess_rankdate_text_color = 2131034117;
        public static final int dk_chess_viewrank_text_color = 2131034116;
        public static final int dk_color_000000 = 2131034135;
        public static final int dk_color_0066cc = 2131034149;
        public static final int dk_color_217ac7 = 2131034163;
        public static final int dk_color_222222 = 2131034167;
        public static final int dk_color_2472d2 = 2131034166;
        public static final int dk_color_2764af = 2131034145;
        public static final int dk_color_297bf6 = 2131034162;
        public static final int dk_color_297bfb = 2131034173;
        public static final int dk_color_333333 = 2131034126;
        public static final int dk_color_427acd = 2131034168;
        public static final int dk_color_454545 = 2131034133;
        public static final int dk_color_5c5c5c = 2131034146;
        public static final int dk_color_61B11F = 2131034154;
        public static final int dk_color_666666 = 2131034121;
        public static final int dk_color_838383 = 2131034147;
        public static final int dk_color_888888 = 2131034161;
        public static final int dk_color_999999 = 2131034122;
        public static final int dk_color_9c9c9c = 2131034152;
        public static final int dk_color_A2745B = 2131034134;
        public static final int dk_color_CEF6FE = 2131034157;
        public static final int dk_color_aaaaaa = 2131034165;
        public static final int dk_color_b61b1a = 2131034120;
        public static final int dk_color_b93031 = 2131034124;
        public static final int dk_color_bbbbbb = 2131034164;
        public static final int dk_color_c0c1c2 = 2131034144;
        public static final int dk_color_c9c2bf = 2131034127;
        public static final int dk_color_cc3300 = 2131034142;
        public static final int dk_color_d0d0d0 = 2131034143;
        public static final int dk_color_d70305 = 2131034128;
        public static final int dk_color_d70306 = 2131034130;
        public static final int dk_color_e0e0e0 = 2131034125;
        public static final int dk_color_e38c04 = 2131034153;
        public static final int dk_color_eaeaea = 2131034123;
        public static final int dk_color_eeeeee = 2131034174;
        public static final int dk_color_f0f0f0 = 2131034160;
        public static final int dk_color_f6f6f6 = 2131034151;
        public static final int dk_color_fd711d = 2131034155;
        public static final int dk_color_fdf2db = 2131034148;
        public static final int dk_color_ff3300 = 2131034150;
        public static final int dk_color_ff4400 = 2131034132;
        public static final int dk_color_ff44dd = 2131034131;
        public static final int dk_color_ff6e04 = 2131034156;
        public static final int dk_color_ffffff = 2131034129;
        public static final int dk_color_recharge_title = 2131034158;
        public static final int dk_competition_title = 2131034112;
        public static final int dk_gamesdk_black = 2131034137;
        public static final int dk_gamesdk_gray = 2131034140;
        public static final int dk_gamesdk_orange = 2131034138;
        public static final int dk_gamesdk_white = 2131034136;
        public static final int dk_gamesdk_yellow = 2131034139;
        public static final int dk_gold = 2131034113;
        public static final int dk_listview_item_chess_line = 2131034114;
        public static final int dk_listview_item_chess_text_num = 2131034115;
        public static final int dk_transparent = 2131034119;
        public static final int gc_black = 2131034179;
        public static final int gc_gray = 2131034178;
        public static final int gc_green = 2131034175;
        public static final int gc_light_green = 2131034176;
        public static final int gc_white = 2131034177;
        public static final int hfb_black = 2131034180;
        public static final int hfb_gray = 2131034181;
        public static final int hfb_green = 2131034183;
        public static final int hfb_red = 2131034182;
        public static final int login_unclickable = 2131034170;
        public static final int pop_item_bg_normal = 2131034171;
        public static final int pop_item_bg_pressed = 2131034172;
        public static final int sapi_tip_text_color = 2131034169;
    }
}
