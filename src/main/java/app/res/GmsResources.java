/*
 * Holds int identifiers as public static final fields that other code references by name.
 */
package app.res;

public final class GmsResources {

public static final int googleg_disabled_color_18 = 2131231307;

public static final int googleg_standard_color_18 = 2131231308;

/**
 * Assigned in the static block below, so unlike the other fields it is not a compile-time
 * constant: it cannot serve as a switch case label, and other classes read it at run time instead
 * of inlining its value.
 */
public static final int common_full_open_on_phone;

public static final int common_google_signin_btn_icon_dark = 2131230951;

public static final int common_google_signin_btn_icon_dark_focused = 2131230952;

public static final int common_google_signin_btn_icon_dark_normal = 2131230953;

public static final int common_google_signin_btn_icon_dark_normal_background = 2131230954;

public static final int common_google_signin_btn_icon_disabled = 2131230955;

public static final int common_google_signin_btn_icon_light = 2131230956;

public static final int common_google_signin_btn_icon_light_focused = 2131230957;

public static final int common_google_signin_btn_icon_light_normal = 2131230958;

public static final int common_google_signin_btn_icon_light_normal_background = 2131230959;

public static final int common_google_signin_btn_text_dark = 2131230960;

public static final int common_google_signin_btn_text_dark_focused = 2131230961;

public static final int common_google_signin_btn_text_dark_normal = 2131230962;

public static final int common_google_signin_btn_text_dark_normal_background = 2131230963;

public static final int common_google_signin_btn_text_disabled = 2131230964;

public static final int common_google_signin_btn_text_light = 2131230965;

public static final int common_google_signin_btn_text_light_focused = 2131230966;

public static final int common_google_signin_btn_text_light_normal = 2131230967;

public static final int common_google_signin_btn_text_light_normal_background = 2131230968;
static {
    // Runs once during class initialization, which a read of this field from another class
    // triggers; reads of the inlined constants do not trigger it.
    common_full_open_on_phone = 2131230950;
}
}
