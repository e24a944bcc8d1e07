package com.evrador.hykblibrary;

public final class R {
  private R() {}

  public static final class attr {
    public static final int hykb_max_height = 0x7f0200c9;

    private attr() {}
  }

  public static final class color {
    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_content = 0x7f040046;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_left = 0x7f040047;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_left_border = 0x7f040048;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_link = 0x7f040049;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_right = 0x7f04004a;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_right_solid = 0x7f04004b;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_tip = 0x7f04004c;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_tip_bg = 0x7f04004d;

    /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_color_dialog_title = 0x7f04004e;

    private color() {}
  }

  public static final class dimen {
    /** <p>Must be a dimension value, which is a floating point number appended with a
     *   unit such as "<code>14.5sp</code>".
     * Available units are: px (pixels), dp (density-independent pixels),
     *   sp (scaled pixels based on preferred font size), in (inches), and
     *   mm (millimeters).
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_dimen_dialog_head = 0x7f05005f;

    /** <p>Must be a dimension value, which is a floating point number appended with a
     *   unit such as "<code>14.5sp</code>".
     * Available units are: px (pixels), dp (density-independent pixels),
     *   sp (scaled pixels based on preferred font size), in (inches), and
     *   mm (millimeters).
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_dimen_dialog_head_title_bottom = 0x7f050060;

    /** <p>Must be a dimension value, which is a floating point number appended with a
     *   unit such as "<code>14.5sp</code>".
     * Available units are: px (pixels), dp (density-independent pixels),
     *   sp (scaled pixels based on preferred font size), in (inches), and
     *   mm (millimeters).
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_font_dialog_content = 0x7f050061;

    /** <p>Must be a dimension value, which is a floating point number appended with a
     *   unit such as "<code>14.5sp</code>".
     * Available units are: px (pixels), dp (density-independent pixels),
     *   sp (scaled pixels based on preferred font size), in (inches), and
     *   mm (millimeters).
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_font_dialog_tip = 0x7f050062;

    /** <p>Must be a dimension value, which is a floating point number appended with a
     *   unit such as "<code>14.5sp</code>".
     * Available units are: px (pixels), dp (density-independent pixels),
     *   sp (scaled pixels based on preferred font size), in (inches), and
     *   mm (millimeters).
     * <p>This may also be a reference to a resource (in the form
     *   "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
     *   theme attribute (in the form
     *   "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
     *   containing a value of this type.
     */
    public static final int hykb_common_font_dialog_title = 0x7f050063;

    private dimen() {}
  }

  public static final class drawable {
    public static final int hkyb_keyboard_delete = 0x7f060064;

    public static final int hykb_bg_anti_float_pop = 0x7f060067;

    public static final int hykb_bg_anti_switch = 0x7f060068;

    public static final int hykb_bg_anti_warm = 0x7f060069;

    public static final int hykb_bg_auxs_comment_icon = 0x7f06006a;

    public static final int hykb_bg_default_dialog = 0x7f06006b;

    public static final int hykb_bg_default_dialog_bottom = 0x7f06006c;

    public static final int hykb_bg_default_dialog_left_btn = 0x7f06006d;

    public static final int hykb_bg_default_dialog_right_btn = 0x7f06006e;

    public static final int hykb_bg_default_dialog_single_btn = 0x7f06006f;

    public static final int hykb_bg_default_dialog_tip = 0x7f060070;

    public static final int hykb_bg_default_scrollview_thumb_vertical = 0x7f060071;

    public static final int hykb_bg_dialog_head = 0x7f060072;

    public static final int hykb_bg_disable_button = 0x7f060073;

    public static final int hykb_bg_edit = 0x7f060074;

    public static final int hykb_bg_enable_button = 0x7f060075;

    public static final int hykb_bg_progressbar_indeterminate = 0x7f060076;

    public static final int hykb_bg_toast = 0x7f060077;

    public static final int hykb_comment_star = 0x7f060078;

    public static final int hykb_icon_anti_close_grey = 0x7f060079;

    public static final int hykb_icon_anti_left = 0x7f06007a;

    public static final int hykb_icon_anti_person = 0x7f06007b;

    public static final int hykb_icon_anti_right = 0x7f06007c;

    public static final int hykb_icon_anti_switch = 0x7f06007d;

    public static final int hykb_icon_anti_switch_account = 0x7f06007e;

    public static final int hykb_icon_auxs_popup_close = 0x7f06007f;

    public static final int hykb_img_anti_switch = 0x7f060080;

    public static final int hykb_img_avatar_default = 0x7f060081;

    public static final int hykb_img_dialog_head = 0x7f060082;

    public static final int hykb_keyboard_delete = 0x7f060083;

    public static final int hykb_keyboard_delete_normal = 0x7f060084;

    public static final int hykb_keyboard_delete_pressed = 0x7f060085;

    public static final int hykb_popup_icon_close = 0x7f060086;

    public static final int hykb_submit_button_selector = 0x7f060087;

    public static final int hykb_switch_account = 0x7f060088;

    public static final int hykb_switch_account_bg = 0x7f060089;

    public static final int hykb_test_icon_more = 0x7f06008a;

    public static final int hykb_test_icon_tips = 0x7f06008b;

    public static final int hykb_warm_tip_bg = 0x7f06008c;

    private drawable() {}
  }

  public static final class id {
    public static final int bettermovementmethod_highlight_background_span = 0x7f070053;

    public static final int bottom_layout = 0x7f070056;

    public static final int btn_paste = 0x7f070058;

    public static final int btn_send = 0x7f070059;

    public static final int cancel_txt = 0x7f07005b;

    public static final int common_dialog_web_webView = 0x7f07006b;

    public static final int common_progressbar = 0x7f07006c;

    public static final int confirm_txt = 0x7f07006d;

    public static final int content_txt = 0x7f070070;

    public static final int desc_txt = 0x7f070079;

    public static final int dialog_all_layout = 0x7f07007a;

    public static final int dialog_bottom_layout = 0x7f07007b;

    public static final int dialog_content_layout = 0x7f07007d;

    public static final int edit_input = 0x7f070091;

    public static final int hykb_btn_submit = 0x7f0700a4;

    public static final int hykb_edit_code = 0x7f0700a5;

    public static final int hykb_iv_close = 0x7f0700a6;

    public static final int hykb_tv_link = 0x7f0700a7;

    public static final int hykb_tv_tip = 0x7f0700a8;

    public static final int hykb_tv_title = 0x7f0700a9;

    public static final int hykb_view_line = 0x7f0700aa;

    public static final int iv_close = 0x7f0700b5;

    public static final int iv_comment = 0x7f0700b6;

    public static final int iv_game_icon = 0x7f0700b7;

    public static final int ll_container = 0x7f0700cd;

    public static final int ll_input = 0x7f0700ce;

    public static final int ll_switch_account = 0x7f0700cf;

    public static final int placeholder_view = 0x7f0700e9;

    public static final int tip_txt = 0x7f07012e;

    public static final int title_txt = 0x7f070133;

    public static final int toast_txt = 0x7f070134;

    public static final int tv_anti_warn = 0x7f07013b;

    public static final int tv_detail = 0x7f07013c;

    public static final int tv_public_policy = 0x7f07013d;

    public static final int tv_public_policy_tip = 0x7f07013e;

    public static final int tv_switch_account = 0x7f07013f;

    public static final int tv_tip = 0x7f070140;

    public static final int tv_tip_content = 0x7f070141;

    public static final int tv_warm_tip = 0x7f070144;

    public static final int view_point = 0x7f07014a;

    public static final int webView = 0x7f07014c;

    private id() {}
  }

  public static final class layout {
    public static final int biz_comment_dialog = 0x7f0a001d;

    public static final int biz_page_dialog = 0x7f0a001e;

    public static final int check_code_dialog = 0x7f0a001f;

    public static final int hykb_anti_dialog_anti = 0x7f0a0021;

    public static final int hykb_anti_dialog_anti_landscape = 0x7f0a0022;

    public static final int hykb_anti_dialog_real_name = 0x7f0a0023;

    public static final int hykb_anti_dilaog_anti_bottom = 0x7f0a0024;

    public static final int hykb_anti_float_pop = 0x7f0a0025;

    public static final int hykb_common_dialog_abstract_body = 0x7f0a0026;

    public static final int hykb_common_dialog_abstract_bottom = 0x7f0a0027;

    public static final int hykb_common_dialog_abstract_web = 0x7f0a0028;

    public static final int hykb_common_dialog_tip = 0x7f0a0029;

    public static final int hykb_common_toast = 0x7f0a002a;

    public static final int hykb_common_web_placeholder = 0x7f0a002b;

    public static final int hykb_digit_keyboard = 0x7f0a002c;

    public static final int hykb_login_web_fragment = 0x7f0a002d;

    public static final int hykb_user_ext_dialog_tip = 0x7f0a002e;

    public static final int hykb_widget_float_pop = 0x7f0a002f;

    public static final int update_tip_dialog = 0x7f0a003d;

    private layout() {}
  }

  public static final class string {
    public static final int hykb_common_anti_dialog_close = 0x7f0c006e;

    public static final int hykb_common_anti_major = 0x7f0c006f;

    public static final int hykb_common_exit = 0x7f0c0070;

    public static final int hykb_common_login_exit_game = 0x7f0c0071;

    public static final int hykb_common_login_reset = 0x7f0c0072;

    public static final int hykb_common_login_switch = 0x7f0c0073;

    public static final int hykb_common_network_bad = 0x7f0c0074;

    public static final int hykb_common_network_bad_content = 0x7f0c0075;

    public static final int hykb_common_network_bad_tips = 0x7f0c0076;

    public static final int hykb_common_not_init = 0x7f0c0077;

    public static final int hykb_common_not_login = 0x7f0c0078;

    public static final int hykb_common_param_error = 0x7f0c0079;

    public static final int hykb_common_pay_dialog_close = 0x7f0c007a;

    public static final int hykb_common_pay_good = 0x7f0c007b;

    public static final int hykb_common_pay_good_long = 0x7f0c007c;

    public static final int hykb_common_pay_limit_dialog_close = 0x7f0c007d;

    public static final int hykb_common_pay_maintenance_close = 0x7f0c007e;

    public static final int hykb_common_pay_money = 0x7f0c007f;

    public static final int hykb_common_pay_money_long = 0x7f0c0080;

    public static final int hykb_common_pay_order_id = 0x7f0c0081;

    public static final int hykb_common_pay_order_id_long = 0x7f0c0082;

    public static final int hykb_common_pay_retry_dialog_close = 0x7f0c0083;

    public static final int hykb_common_server_exception = 0x7f0c0084;

    public static final int hykb_common_sever_error_content = 0x7f0c0085;

    private string() {}
  }

  public static final class style {
    public static final int CommonDlgBottomTheme = 0x7f0d00a2;

    public static final int CommonDlgTheme = 0x7f0d00a3;

    private style() {}
  }

  public static final class styleable {
    public static final int HykbMaxHeightView_hykb_max_height = 0;

    public static final int[] HykbMaxHeightView = {
      0x7f0200c9
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f0f0000;

    private xml() {}
  }
}
