/*
 * Maps names to fixed integer handles, grouped into eleven nested classes by kind (Anim, Attr,
 * Color2, Dimen, Drawable2, Id, Layout, Raw, Str, Style, Styleable). Each of the ten classes other
 * than Styleable keeps its own upper 16 bits, for example 0x7f04 in Anim and 0x7f09 in Id, so its
 * values never collide with another group's, even where two groups reuse a name such as header or
 * cancel. Nothing here holds state or needs a call order. The one cross-link is Styleable: its int
 * arrays list Attr values, and its small index constants give each attribute's position in those
 * arrays. Every scalar field is a compile-time constant, so classes that read one hold a copy of
 * its value and must be rebuilt when it changes.
 */
package com.kd.logic;

/**
 * Acts only as a namespace: it declares no fields or methods of its own and, being final, cannot
 * be subclassed, so each name is reached through a nested class, as in Resource.Layout.toast.
 */
public final class Resource {

    /**
     * Thirty-two handles from 0x7f040000 to 0x7f04001f with no gap, each one above the line before
     * it, so here declaration order and numeric order agree: an entry's value is 0x7f040000 plus
     * its position, as with hold, the seventh entry, at 0x7f040006.
     */
    public static final class Anim {
        /**
         * Lowest handle in the group; its low half is zero, so it equals the group's base value.
         */
        public static final int dialog_loading_animation=0x7f040000;
        public static final int enter2=0x7f040001;
        /**
         * fade_in and fade_out take neighbouring values, 0x7f040002 and 0x7f040003, as do the
         * head_, push_bottom_, slide_left_ and slide_right_ in/out pairs further down, with in
         * always the lower of the two.
         */
        public static final int fade_in=0x7f040002;
        public static final int fade_out=0x7f040003;
        public static final int head_in=0x7f040004;
        public static final int head_out=0x7f040005;
        public static final int hold=0x7f040006;
        /**
         * in_lefttoright at 0x7f040007 comes before inuptodown at 0x7f040008, matching character
         * order, where the underscore (0x5F) sorts below u (0x75); out_righttoleft and outdowntoup
         * follow the same rule at 0x7f04000d and 0x7f04000e.
         */
        public static final int in_lefttoright=0x7f040007;
        public static final int inuptodown=0x7f040008;
        /**
         * Four list_item_ handles span 0x7f040009 to 0x7f04000c; in both the anim_ pair and the
         * plain pair, close holds the lower value and open the next one up.
         */
        public static final int list_item_anim_close=0x7f040009;
        public static final int list_item_anim_open=0x7f04000a;
        public static final int list_item_close=0x7f04000b;
        public static final int list_item_open=0x7f04000c;
        public static final int out_righttoleft=0x7f04000d;
        public static final int outdowntoup=0x7f04000e;
        public static final int progress_anim=0x7f04000f;
        public static final int push_bottom_in=0x7f040010;
        public static final int push_bottom_out=0x7f040011;
        public static final int push_top_in=0x7f040012;
        /**
         * push_top_in2 at 0x7f040013 sits directly after push_top_in at 0x7f040012, and
         * push_top_out2 at 0x7f040015 directly after push_top_out at 0x7f040014, so each suffixed
         * name is its base name's value plus one.
         */
        public static final int push_top_in2=0x7f040013;
        public static final int push_top_out=0x7f040014;
        public static final int push_top_out2=0x7f040015;
        /**
         * Eight slide_ handles run in name order from slide_in_from_left at 0x7f040016 up to
         * slide_right_out at 0x7f04001d.
         */
        public static final int slide_in_from_left=0x7f040016;
        public static final int slide_in_from_right=0x7f040017;
        public static final int slide_left_in=0x7f040018;
        public static final int slide_left_out=0x7f040019;
        public static final int slide_out_to_left=0x7f04001a;
        public static final int slide_out_to_right=0x7f04001b;
        public static final int slide_right_in=0x7f04001c;
        public static final int slide_right_out=0x7f04001d;
        /**
         * voice_from_icon and voice_to_icon hold the two highest values, 0x7f04001e and
         * 0x7f04001f, so the group ends 31 above its base.
         */
        public static final int voice_from_icon=0x7f04001e;
        public static final int voice_to_icon=0x7f04001f;
    }

    /**
     * Forty-two handles that fill 0x7f010000 through 0x7f010029 with no gap and no repeat, though
     * they are not declared in numeric order (handle, the lowest, sits near the end). Each value
     * is listed in exactly one Styleable array, and those arrays repeat the numbers as literals
     * rather than referring to these fields, so a change here has to be copied into the matching
     * array and index constant by hand.
     */
    public static final class Attr {
        /**
         * Index 5 of Styleable.SlidingDrawer, whose array begins at 0x7f010000, so 0x7f010000 + 5
         * gives this value.
         */
        public static final int allowSingleTap=0x7f010005;
        /**
         * Last of the seven SlidingDrawer values (0x7f010000 to 0x7f010006), at index 6, so that
         * block ends just below the CircleImageView pair.
         */
        public static final int animateOnClick=0x7f010006;
        /**
         * Index 3 of Styleable.SlidingMenu: that array starts at mode (0x7f01001c), and 0x7f01001c
         * + 3 = 0x7f01001f.
         */
        public static final int behindOffset=0x7f01001f;
        /**
         * Declared before behindWidth although its value, 0x7f010021, is one higher; it is index 5
         * in Styleable.SlidingMenu, where order follows value, not the order of these
         * declarations.
         */
        public static final int behindScrollScale=0x7f010021;
        /**
         * Index 4 of Styleable.SlidingMenu (0x7f01001c + 4).
         */
        public static final int behindWidth=0x7f010020;
        /**
         * Second of the two CircleImageView values: border_width (0x7f010007) comes first in
         * Styleable.CircleImageView, so this one sits at index 1 even though it is declared first
         * here.
         */
        public static final int border_color=0x7f010008;
        /**
         * Index 0 of Styleable.CircleImageView, since it is the lower value of the pair.
         */
        public static final int border_width=0x7f010007;
        /**
         * Index 3 of Styleable.SlidingDrawer. Dimen.collapsed_offset (0x7f08001a) is a separate
         * handle in another group, and nothing here links the two values.
         */
        public static final int collapsedOffset=0x7f010003;
        /**
         * Index 1 of Styleable.SlidingDrawer, between handle (0x7f010000) and orientation
         * (0x7f010002).
         */
        public static final int content=0x7f010001;
        /**
         * Index 0 of Styleable.SwipeLayout, whose two values 0x7f01000a and 0x7f01000b sit between
         * PullRefreshListView's single value and the FloatingActionButton block.
         */
        public static final int drag_edge=0x7f01000a;
        /**
         * The only element of Styleable.PullRefreshListView, so its index is 0.
         */
        public static final int emptyHeaderHeight=0x7f010009;
        /**
         * Index 4 of Styleable.SlidingDrawer, one above collapsedOffset at 0x7f010003.
         */
        public static final int expandedOffset=0x7f010004;
        /**
         * Index 1 of Styleable.FloatingActionsMenu: the pressed color at 0x7f010014 takes index 0,
         * so the normal color follows it there even though it is declared first here.
         */
        public static final int fab_addButtonColorNormal=0x7f010015;
        /**
         * Lowest of the eight FloatingActionsMenu values (0x7f010014 to 0x7f01001b), hence index 0
         * in that array.
         */
        public static final int fab_addButtonColorPressed=0x7f010014;
        /**
         * Index 3 of Styleable.FloatingActionsMenu (0x7f010014 + 3). It is a different handle from
         * fab_plusIconColor (0x7f010013), which AddFloatingActionButton uses.
         */
        public static final int fab_addButtonPlusIconColor=0x7f010017;
        /**
         * Index 2 of Styleable.FloatingActionsMenu, between the two color values and the plus-icon
         * color.
         */
        public static final int fab_addButtonSize=0x7f010016;
        /**
         * Index 4 of Styleable.FloatingActionsMenu; the menu's remaining three values, 0x7f010019
         * to 0x7f01001b, are declared near the end of this class.
         */
        public static final int fab_addButtonStrokeVisible=0x7f010018;
        /**
         * Index 1 of Styleable.FloatingActionButton, the seven-value block running from 0x7f01000c
         * to 0x7f010012.
         */
        public static final int fab_colorDisabled=0x7f01000d;
        /**
         * Index 2 of Styleable.FloatingActionButton: pressed (0x7f01000c) and disabled
         * (0x7f01000d) come before it, so normal is third, not first.
         */
        public static final int fab_colorNormal=0x7f01000e;
        /**
         * Opens the FloatingActionButton block at index 0.
         */
        public static final int fab_colorPressed=0x7f01000c;
        /**
         * Index 3 of Styleable.FloatingActionButton (0x7f01000c + 3).
         */
        public static final int fab_icon=0x7f01000f;
        /**
         * Index 4 of Styleable.FloatingActionButton; the menu's size handle is the separate
         * fab_addButtonSize (0x7f010016).
         */
        public static final int fab_size=0x7f010010;
        /**
         * Highest of the FloatingActionButton values and so its last index, 6, even though
         * fab_title is declared after it.
         */
        public static final int fab_stroke_visible=0x7f010012;
        /**
         * Index 5 of Styleable.FloatingActionButton, one position before fab_stroke_visible.
         */
        public static final int fab_title=0x7f010011;
        /**
         * The single element of Styleable.AddFloatingActionButton (index 0); its value lies
         * between the FloatingActionButton block, which ends at 0x7f010012, and the
         * FloatingActionsMenu block, which starts at 0x7f010014.
         */
        public static final int fab_plusIconColor=0x7f010013;
        /**
         * Lowest value in the group and index 0 of Styleable.SlidingDrawer, though declared far
         * down the list.
         */
        public static final int handle=0x7f010000;
        /**
         * Index 0 of Styleable.SlidingMenu, the largest array, which runs fourteen values from
         * here to selectorDrawable at 0x7f010029.
         */
        public static final int mode=0x7f01001c;
        /**
         * Index 2 of Styleable.SlidingDrawer.
         */
        public static final int orientation=0x7f010002;
        /**
         * Index 1 of Styleable.SwipeLayout, one above drag_edge.
         */
        public static final int show_mode=0x7f01000b;
        /**
         * Index 8 of Styleable.SlidingMenu (0x7f01001c + 8 = 0x7f010024).
         */
        public static final int shadowDrawable=0x7f010024;
        /**
         * Index 9 of Styleable.SlidingMenu, directly after shadowDrawable.
         */
        public static final int shadowWidth=0x7f010025;
        /**
         * Index 6 of Styleable.SlidingMenu.
         */
        public static final int touchModeAbove=0x7f010022;
        /**
         * Index 7 of Styleable.SlidingMenu, one above touchModeAbove.
         */
        public static final int touchModeBehind=0x7f010023;
        /**
         * Index 1 of Styleable.SlidingMenu, so the viewAbove and viewBehind pair sits right after
         * mode.
         */
        public static final int viewAbove=0x7f01001d;
        /**
         * Index 2 of Styleable.SlidingMenu.
         */
        public static final int viewBehind=0x7f01001e;
        /**
         * Index 5 of Styleable.FloatingActionsMenu; this line and the next two finish that block
         * apart from the fab_ lines above.
         */
        public static final int fab_labelStyle=0x7f010019;
        /**
         * Index 6 of Styleable.FloatingActionsMenu.
         */
        public static final int fab_labelsPosition=0x7f01001a;
        /**
         * Index 7 of Styleable.FloatingActionsMenu and the last of its eight values.
         */
        public static final int fab_expandDirection=0x7f01001b;
        /**
         * Index 10 (0x0a) of Styleable.SlidingMenu; the last four lines of this class carry the
         * four highest values, 0x7f010026 to 0x7f010029, in order.
         */
        public static final int fadeEnabled=0x7f010026;
        /**
         * Index 11 (0x0b) of Styleable.SlidingMenu.
         */
        public static final int fadeDegree=0x7f010027;
        /**
         * Index 12 (0x0c) of Styleable.SlidingMenu.
         */
        public static final int selectorEnabled=0x7f010028;
        /**
         * Highest value in the group and the final element, index 13 (0x0d), of
         * Styleable.SlidingMenu.
         */
        public static final int selectorDrawable=0x7f010029;
    }

    /**
     * Handles sharing the 0x7f07 upper half, from apptheme_color at 0x7f070000 up to 0x7f0700fd.
     * Entries are listed by name, with capitalised names first, while the values follow a
     * different order, so neighbouring lines need not hold neighbouring numbers: TextColorBlack is
     * 0x7f0700ee but TextColorGray, on the next line, is 0x7f0700f0.
     */
    public static final class Color2 {
        /**
         * TextColorBlack (0x7f0700ee), TextColorWhite (0x7f0700ef) and TextColorGray (0x7f0700f0)
         * form a run of three in that value order, not the Black, Gray, White order of these
         * lines.
         */
        public static final int TextColorBlack=0x7f0700ee;
        public static final int TextColorGray=0x7f0700f0;
        public static final int TextColorWhite=0x7f0700ef;
        public static final int ToastBgColor=0x7f0700f1;
        public static final int about_kuainiu_color=0x7f0700eb;
        /**
         * Lowest handle in the group, with color_0 to color_4 taking the next five values,
         * 0x7f070001 to 0x7f070005, so color_n is 0x7f070001 + n.
         */
        public static final int apptheme_color=0x7f070000;
        /**
         * Four similar names with unrelated values: background 0x7f0700df, backgroundColor
         * 0x7f0700cf, bgColor 0x7f0700f6 and bg_color 0x7f070092; none is an alias for another, so
         * code must use the exact name it means.
         */
        public static final int background=0x7f0700df;
        public static final int backgroundColor=0x7f0700cf;
        public static final int backgroundColorPress=0x7f0700d0;
        public static final int bgColor=0x7f0700f6;
        public static final int bg_color=0x7f070092;
        /**
         * black (0x7f07000b), blue, blue_light and blue_pressed (0x7f07000c to 0x7f07000e) are
         * consecutive, as are dark, dark_light, grey, red and red_light from 0x7f070006 to
         * 0x7f07000a.
         */
        public static final int black=0x7f07000b;
        public static final int black_semi_transparent=0x7f0700de;
        /**
         * The bless_ entries cluster between bless_title_Color (0x7f07002f) and 0x7f070039; each
         * plain bless_ name is followed by its _pressed form at the next value, e.g. bless_cake
         * 0x7f070032 and bless_cake_pressed 0x7f070033, then msg, fest and card in the same
         * pattern.
         */
        public static final int bless_bg_color=0x7f070030;
        public static final int bless_cake=0x7f070032;
        public static final int bless_cake_pressed=0x7f070033;
        public static final int bless_card=0x7f070038;
        public static final int bless_card_pressed=0x7f070039;
        public static final int bless_fest=0x7f070036;
        public static final int bless_fest_pressed=0x7f070037;
        public static final int bless_msg=0x7f070034;
        public static final int bless_msg_pressed=0x7f070035;
        public static final int bless_title_Color=0x7f07002f;
        public static final int blue=0x7f07000c;
        public static final int blue_light=0x7f07000d;
        public static final int blue_pressed=0x7f07000e;
        /**
         * blue_semi_transparent and its _pressed form are consecutive, 0x7f0700e5 and 0x7f0700e6,
         * just after pink and pink_pressed at 0x7f0700e3 and 0x7f0700e4.
         */
        public static final int blue_semi_transparent=0x7f0700e5;
        public static final int blue_semi_transparent_pressed=0x7f0700e6;
        public static final int bottom_bar_normal_bg=0x7f0700bc;
        public static final int bottom_text_color_normal=0x7f0700bd;
        public static final int btnColor=0x7f0700f2;
        public static final int btn_blue_normal=0x7f0700c5;
        public static final int btn_blue_pressed=0x7f0700c6;
        /**
         * The _status variant lies between normal and pressed in value, 0x7f0700c2, 0x7f0700c3 and
         * 0x7f0700c4, though it is declared last of the three.
         */
        public static final int btn_gray_normal=0x7f0700c2;
        public static final int btn_gray_pressed=0x7f0700c4;
        public static final int btn_gray_pressed_status=0x7f0700c3;
        public static final int btn_green_noraml=0x7f0700c0;
        public static final int btn_green_pressed=0x7f0700c1;
        /**
         * The login, logout and register pairs run consecutively from 0x7f0700af to 0x7f0700b4,
         * normal before pressed in each.
         */
        public static final int btn_login_normal=0x7f0700af;
        public static final int btn_login_pressed=0x7f0700b0;
        public static final int btn_logout_normal=0x7f0700b1;
        public static final int btn_logout_pressed=0x7f0700b2;
        public static final int btn_pressed_green_solid=0x7f0700b9;
        public static final int btn_register_normal=0x7f0700b3;
        public static final int btn_register_pressed=0x7f0700b4;
        public static final int btn_white_normal=0x7f0700be;
        public static final int btn_white_pressed=0x7f0700bf;
        public static final int color_0=0x7f070001;
        public static final int color_1=0x7f070002;
        public static final int color_2=0x7f070003;
        public static final int color_3=0x7f070004;
        public static final int color_4=0x7f070005;
        public static final int common_bg=0x7f0700b8;
        public static final int common_bottom_bar_normal_bg=0x7f0700b5;
        public static final int common_bottom_bar_selected_bg=0x7f0700b6;
        public static final int common_botton_bar_blue=0x7f0700b7;
        public static final int common_top_bar_blue=0x7f0700ae;
        public static final int contents_text=0x7f070093;
        public static final int coupon=0x7f0700d4;
        /**
         * coupon_item_gery, coupon_item_text and coupon_item_status hold 0x7f0700d7, 0x7f0700d8
         * and 0x7f0700d9, so text and status take values in the reverse of the order these lines
         * list them.
         */
        public static final int coupon_item_gery=0x7f0700d7;
        public static final int coupon_item_status=0x7f0700d9;
        public static final int coupon_item_text=0x7f0700d8;
        public static final int coupon_money_1=0x7f0700da;
        public static final int dark=0x7f070006;
        public static final int dark_light=0x7f070007;
        public static final int desktop_child_item_normal=0x7f07002b;
        public static final int desktop_child_item_pressed=0x7f07002c;
        public static final int dialog_tiltle_blue=0x7f0700fc;
        public static final int divider_list=0x7f0700ba;
        /**
         * The five downLoad handles run 0x7f0700f7 to 0x7f0700fb: the two Text states first, then
         * the Back states in the order normal, focus, pressed.
         */
        public static final int downLoadBackFocus=0x7f0700fa;
        public static final int downLoadBackNomal=0x7f0700f9;
        public static final int downLoadBackPressed=0x7f0700fb;
        public static final int downLoadTextNomal=0x7f0700f7;
        public static final int downLoadTextPressed=0x7f0700f8;
        public static final int encode_view=0x7f070094;
        public static final int error_item_color=0x7f0700bb;
        /**
         * friend_separator_item_bg (0x7f070026) and friend_item_pressed (0x7f070027) are
         * consecutive, with the separator first despite the listing.
         */
        public static final int friend_item_pressed=0x7f070027;
        public static final int friend_separator_item_bg=0x7f070026;
        /**
         * full_alpha and half_alpha are consecutive, 0x7f070029 and 0x7f07002a, right after
         * sc_transparent_background at 0x7f070028.
         */
        public static final int full_alpha=0x7f070029;
        public static final int galy=0x7f070022;
        public static final int global_bg_color=0x7f070010;
        /**
         * gray_normal (0x7f0700ad) and gray_pressed (0x7f0700c8) share a stem but are not
         * neighbours in value, unlike most _pressed pairs in this class.
         */
        public static final int gray_normal=0x7f0700ad;
        public static final int gray_pressed=0x7f0700c8;
        public static final int grey=0x7f070008;
        public static final int grey_bg=0x7f070014;
        public static final int grgray=0x7f0700ab;
        public static final int grid_state_focused=0x7f0700ca;
        public static final int grid_state_pressed=0x7f0700c9;
        public static final int half_alpha=0x7f07002a;
        public static final int half_black=0x7f0700e0;
        /**
         * header also names Drawable2.header (0x7f020149) and Id.header (0x7f09020a); with
         * on-demand static imports of more than one of these classes, a bare header would not
         * compile as it is ambiguous.
         */
        public static final int header=0x7f0700aa;
        public static final int help_button_view=0x7f070095;
        public static final int help_view=0x7f070096;
        public static final int hint_tips=0x7f0700dd;
        public static final int huihua_wuliu=0x7f0700dc;
        public static final int image_loading_color=0x7f070040;
        public static final int indexer_bar_bg_color=0x7f0700cb;
        public static final int indexer_bar_selected_color=0x7f0700cc;
        public static final int letter_bg_color=0x7f0700cd;
        public static final int lightgray=0x7f0700ec;
        public static final int line_color=0x7f0700ed;
        public static final int linearlayout_border=0x7f07000f;
        public static final int link_color=0x7f07001e;
        /**
         * mainList1 to mainList5 are consecutive from 0x7f07003b, so mainListN is 0x7f07003a + N;
         * mainList5 is 0x7f07003f.
         */
        public static final int mainList1=0x7f07003b;
        public static final int mainList2=0x7f07003c;
        public static final int mainList3=0x7f07003d;
        public static final int mainList4=0x7f07003e;
        public static final int mainList5=0x7f07003f;
        public static final int main_tab_title=0x7f070031;
        public static final int match_line_color=0x7f0700ea;
        public static final int menu_item_select_bg=0x7f0700e7;
        public static final int menu_item_unselect_bg=0x7f0700e8;
        public static final int news_pressed=0x7f070025;
        public static final int orange=0x7f0700c7;
        /**
         * white (0x7f070021) and galy (0x7f070022) sit between the two background handles
         * (0x7f07001f, 0x7f070020) and the two text handles (0x7f070023, 0x7f070024), so the four
         * photos_popup_ values do not form one run.
         */
        public static final int photos_popup_menu_item_background=0x7f07001f;
        public static final int photos_popup_menu_item_background_pressed=0x7f070020;
        public static final int photos_popup_menu_item_text=0x7f070023;
        public static final int photos_popup_menu_item_text_pressed=0x7f070024;
        public static final int pink=0x7f0700e3;
        public static final int pink_pressed=0x7f0700e4;
        public static final int popupwindow_text_addcolor=0x7f070019;
        public static final int popupwindow_text_color=0x7f070018;
        public static final int possible_result_points=0x7f070097;
        public static final int prompt_color=0x7f0700db;
        public static final int publish_poi_place=0x7f07001d;
        public static final int red=0x7f070009;
        public static final int red_light=0x7f07000a;
        public static final int result_image_border=0x7f070098;
        public static final int result_minor_text=0x7f070099;
        public static final int result_points=0x7f07009a;
        public static final int result_text=0x7f07009b;
        public static final int result_view=0x7f07009c;
        /**
         * row_selected holds the lowest of the three row_ values (0x7f070015), ahead of row_normal
         * and row_pressed, though it is listed last.
         */
        public static final int row_normal=0x7f070016;
        public static final int row_pressed=0x7f070017;
        public static final int row_selected=0x7f070015;
        public static final int saodan=0x7f0700d1;
        public static final int sbc_header_text=0x7f07009d;
        public static final int sbc_header_view=0x7f07009e;
        /**
         * sbc_layout_view is 0x7f0700a0 while sbc_list_item, declared after it, is 0x7f07009f; the
         * other sbc_ handles fill 0x7f07009d to 0x7f0700a2.
         */
        public static final int sbc_layout_view=0x7f0700a0;
        public static final int sbc_list_item=0x7f07009f;
        public static final int sbc_page_number_text=0x7f0700a1;
        public static final int sbc_snippet_text=0x7f0700a2;
        public static final int sc_transparent_background=0x7f070028;
        public static final int secondbtntextColor=0x7f0700f4;
        public static final int send_good_select=0x7f0700d2;
        /**
         * share_text and share_view are 0x7f0700a3 and 0x7f0700a4, but status_view (0x7f0700a5)
         * comes before status_text (0x7f0700a6), the reverse of the listing.
         */
        public static final int share_text=0x7f0700a3;
        public static final int share_view=0x7f0700a4;
        public static final int square_more_pressed=0x7f07003a;
        public static final int status_text=0x7f0700a6;
        public static final int status_view=0x7f0700a5;
        public static final int tb_munion_item_force=0x7f0700fd;
        public static final int textColorforCheckBox=0x7f0700f5;
        public static final int textColorforItemTitle=0x7f0700f3;
        /**
         * Five theme_ families take value blocks: yellow 0x7f070041 to 0x7f07004f, red 0x7f070050
         * to 0x7f07005e, blue 0x7f07005f to 0x7f07006f, brown 0x7f070070 to 0x7f070080, green
         * 0x7f070081 to 0x7f070091. Yellow and red have fifteen keys with no long_btn_ pair; the
         * other three have seventeen. Each block opens with primary, and the first ten keys share
         * offsets (cancel is primary + 6 in all five), but later keys differ: birth_font_color is
         * primary + 10 in yellow and red, primary + 12 elsewhere.
         */
        public static final int theme_blue_backupColor=0x7f07006d;
        public static final int theme_blue_birth_font_color=0x7f07006b;
        public static final int theme_blue_birth_selected_color=0x7f07006c;
        /**
         * Highest blue value, primary + 16 (0x7f07005f + 16 = 0x7f07006f); in the red and yellow
         * families calendar_selected_color is primary + 14, e.g. 0x7f070050 + 14 = 0x7f07005e.
         */
        public static final int theme_blue_calendar_selected_color=0x7f07006f;
        public static final int theme_blue_cancel=0x7f070065;
        public static final int theme_blue_cancel_pressed=0x7f070066;
        public static final int theme_blue_indicatorTextColor=0x7f07006e;
        /**
         * Offsets 10 and 11 from theme_blue_primary (0x7f07005f + 10 = 0x7f070069); no theme_red_
         * or theme_yellow_ long_btn_ handle exists, so a lookup by family cannot expect this key
         * in all five.
         */
        public static final int theme_blue_long_btn_normal=0x7f070069;
        public static final int theme_blue_long_btn_pressed=0x7f07006a;
        public static final int theme_blue_primary=0x7f07005f;
        public static final int theme_blue_primary_pressed=0x7f070060;
        public static final int theme_blue_row_pressed=0x7f070067;
        public static final int theme_blue_row_selected=0x7f070068;
        public static final int theme_blue_secondary=0x7f070061;
        public static final int theme_blue_secondary_pressed=0x7f070062;
        public static final int theme_blue_warning=0x7f070063;
        public static final int theme_blue_warning_pressed=0x7f070064;
        public static final int theme_brown_backupColor=0x7f07007e;
        public static final int theme_brown_birth_font_color=0x7f07007c;
        public static final int theme_brown_birth_selected_color=0x7f07007d;
        public static final int theme_brown_calendar_selected_color=0x7f070080;
        public static final int theme_brown_cancel=0x7f070076;
        public static final int theme_brown_cancel_pressed=0x7f070077;
        public static final int theme_brown_indicatorTextColor=0x7f07007f;
        /**
         * theme_brown_primary 0x7f070070 plus 10 gives 0x7f07007a, the same offset as blue's
         * long_btn_normal.
         */
        public static final int theme_brown_long_btn_normal=0x7f07007a;
        public static final int theme_brown_long_btn_pressed=0x7f07007b;
        public static final int theme_brown_primary=0x7f070070;
        public static final int theme_brown_primary_pressed=0x7f070071;
        public static final int theme_brown_row_pressed=0x7f070078;
        public static final int theme_brown_row_selected=0x7f070079;
        public static final int theme_brown_secondary=0x7f070072;
        public static final int theme_brown_secondary_pressed=0x7f070073;
        public static final int theme_brown_warning=0x7f070074;
        public static final int theme_brown_warning_pressed=0x7f070075;
        public static final int theme_green_backupColor=0x7f07008f;
        public static final int theme_green_birth_font_color=0x7f07008d;
        public static final int theme_green_birth_selected_color=0x7f07008e;
        public static final int theme_green_calendar_selected_color=0x7f070091;
        public static final int theme_green_cancel=0x7f070087;
        public static final int theme_green_cancel_pressed=0x7f070088;
        public static final int theme_green_indicatorTextColor=0x7f070090;
        /**
         * 0x7f070081 + 10 = 0x7f07008b, matching the blue and brown layout for this key.
         */
        public static final int theme_green_long_btn_normal=0x7f07008b;
        public static final int theme_green_long_btn_pressed=0x7f07008c;
        public static final int theme_green_primary=0x7f070081;
        public static final int theme_green_primary_pressed=0x7f070082;
        public static final int theme_green_row_pressed=0x7f070089;
        public static final int theme_green_row_selected=0x7f07008a;
        public static final int theme_green_secondary=0x7f070083;
        public static final int theme_green_secondary_pressed=0x7f070084;
        public static final int theme_green_warning=0x7f070085;
        public static final int theme_green_warning_pressed=0x7f070086;
        /**
         * theme_red_primary + 12 (0x7f070050 + 12 = 0x7f07005c), while blue, brown and green place
         * backupColor at primary + 14.
         */
        public static final int theme_red_backupColor=0x7f07005c;
        public static final int theme_red_birth_font_color=0x7f07005a;
        public static final int theme_red_birth_selected_color=0x7f07005b;
        public static final int theme_red_calendar_selected_color=0x7f07005e;
        public static final int theme_red_cancel=0x7f070056;
        public static final int theme_red_cancel_pressed=0x7f070057;
        /**
         * primary + 13 in the red family; blue's indicatorTextColor is primary + 15 (0x7f07005f +
         * 15 = 0x7f07006e).
         */
        public static final int theme_red_indicatorTextColor=0x7f07005d;
        public static final int theme_red_primary=0x7f070050;
        public static final int theme_red_primary_pressed=0x7f070051;
        public static final int theme_red_row_pressed=0x7f070058;
        public static final int theme_red_row_selected=0x7f070059;
        public static final int theme_red_secondary=0x7f070052;
        public static final int theme_red_secondary_pressed=0x7f070053;
        public static final int theme_red_warning=0x7f070054;
        public static final int theme_red_warning_pressed=0x7f070055;
        public static final int theme_yellow_backupColor=0x7f07004d;
        public static final int theme_yellow_birth_font_color=0x7f07004b;
        public static final int theme_yellow_birth_selected_color=0x7f07004c;
        public static final int theme_yellow_calendar_selected_color=0x7f07004f;
        public static final int theme_yellow_cancel=0x7f070047;
        public static final int theme_yellow_cancel_pressed=0x7f070048;
        public static final int theme_yellow_indicatorTextColor=0x7f07004e;
        /**
         * theme_yellow_primary, 0x7f070041, is the lowest theme_ value even though yellow is
         * listed last of the five families.
         */
        public static final int theme_yellow_primary=0x7f070041;
        public static final int theme_yellow_primary_pressed=0x7f070042;
        public static final int theme_yellow_row_pressed=0x7f070049;
        public static final int theme_yellow_row_selected=0x7f07004a;
        public static final int theme_yellow_secondary=0x7f070043;
        public static final int theme_yellow_secondary_pressed=0x7f070044;
        public static final int theme_yellow_warning=0x7f070045;
        public static final int theme_yellow_warning_pressed=0x7f070046;
        public static final int title_text_color=0x7f0700e9;
        /**
         * toggle_button_offcolor (0x7f07002d) is one below toggle_button_backcolor (0x7f07002e),
         * and both follow the desktop_child_item pair at 0x7f07002b and 0x7f07002c.
         */
        public static final int toggle_button_backcolor=0x7f07002e;
        public static final int toggle_button_offcolor=0x7f07002d;
        public static final int top_bar_normal_bg=0x7f0700ac;
        /**
         * transparent (0x7f0700ce), transparent_black (0x7f07001c), transparent_white (0x7f07001b)
         * and sc_transparent_background (0x7f070028) are four unrelated handles; only the black
         * and white pair is adjacent, with white the lower value.
         */
        public static final int transparent=0x7f0700ce;
        public static final int transparent_black=0x7f07001c;
        public static final int transparent_white=0x7f07001b;
        public static final int tuhuangse=0x7f070013;
        public static final int v5_0_1_flipper_head_title_wrapper_black_transparent=0x7f07001a;
        /**
         * viewfinder_frame, viewfinder_laser and viewfinder_mask hold 0x7f0700a7 to 0x7f0700a9 in
         * listing order, just before the header handle at 0x7f0700aa.
         */
        public static final int viewfinder_frame=0x7f0700a7;
        public static final int viewfinder_laser=0x7f0700a8;
        public static final int viewfinder_mask=0x7f0700a9;
        public static final int weisaodan=0x7f0700d3;
        /**
         * white1 and white_pressed form a consecutive pair, 0x7f0700e1 and 0x7f0700e2, while plain
         * white sits far below at 0x7f070021.
         */
        public static final int white=0x7f070021;
        public static final int white1=0x7f0700e1;
        public static final int white_pressed=0x7f0700e2;
        public static final int wuliu_select1=0x7f0700d5;
        public static final int wuliu_unselect=0x7f0700d6;
        /**
         * yellow and yellow_pressed, 0x7f070011 and 0x7f070012, sit between global_bg_color
         * (0x7f070010) and grey_bg (0x7f070014).
         */
        public static final int yellow=0x7f070011;
        public static final int yellow_pressed=0x7f070012;
    }

    /**
     * Forty-two handles filling 0x7f080000 to 0x7f080029 without gap or repeat; the lines are in
     * name order, so a value cannot be worked out from its line. activity_horizontal_margin and
     * activity_vertical_margin hold the two lowest values.
     */
    public static final class Dimen {
        /**
         * Highest value in the group, 0x7f080029, though it is declared first.
         */
        public static final int about_kuainiu_size=0x7f080029;
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        /**
         * call_button_padding_vertical takes 0x7f08000a, the lowest of the three call_button_
         * values, and left and right follow at 0x7f08000b and 0x7f08000c.
         */
        public static final int call_button_padding_left=0x7f08000b;
        public static final int call_button_padding_right=0x7f08000c;
        public static final int call_button_padding_vertical=0x7f08000a;
        /**
         * expanded_offset (0x7f080019) is one below collapsed_offset (0x7f08001a); Attr has
         * expandedOffset and collapsedOffset too, at 0x7f010004 and 0x7f010003, and neither pair
         * depends on the other.
         */
        public static final int collapsed_offset=0x7f08001a;
        public static final int expanded_offset=0x7f080019;
        public static final int fab_actions_spacing=0x7f080023;
        public static final int fab_icon_size=0x7f08001d;
        public static final int fab_labels_margin=0x7f080024;
        public static final int fab_plus_icon_size=0x7f08001e;
        public static final int fab_plus_icon_stroke=0x7f08001f;
        public static final int fab_shadow_offset=0x7f080020;
        public static final int fab_shadow_radius=0x7f080021;
        /**
         * fab_size_normal (0x7f08001b) and fab_size_mini (0x7f08001c) open a run of ten fab_
         * values up to fab_labels_margin at 0x7f080024, in an order unlike the alphabetical one
         * used for the lines.
         */
        public static final int fab_size_mini=0x7f08001c;
        public static final int fab_size_normal=0x7f08001b;
        public static final int fab_stroke_width=0x7f080022;
        /**
         * field_textsize (0x7f080008) sits one below field_margin_right (0x7f080009), the reverse
         * of the listing.
         */
        public static final int field_margin_right=0x7f080009;
        public static final int field_textsize=0x7f080008;
        public static final int height_row_weixin=0x7f080005;
        /**
         * height_top_bar (0x7f080003), padding_search_bar (0x7f080004), the height_row_ handle
         * (0x7f080005), size_avatar (0x7f080006) and margin_chat_activity (0x7f080007) are
         * consecutive in that order.
         */
        public static final int height_top_bar=0x7f080003;
        /**
         * Width precedes height in both handle pairs: horizontal at 0x7f080015 and 0x7f080016,
         * vertical at 0x7f080017 and 0x7f080018.
         */
        public static final int horizontal_handle_height=0x7f080016;
        public static final int horizontal_handle_width=0x7f080015;
        /**
         * image_thumbnail_size and image_thumbnail_spacing are 0x7f08000e and 0x7f08000f, followed
         * by shape_corner_radius and shape_stroke_width at 0x7f080010 and 0x7f080011.
         */
        public static final int image_thumbnail_size=0x7f08000e;
        public static final int image_thumbnail_spacing=0x7f08000f;
        public static final int left_margin=0x7f080025;
        public static final int margin_chat_activity=0x7f080007;
        public static final int match_line_height=0x7f080028;
        public static final int padding_search_bar=0x7f080004;
        public static final int shape_corner_radius=0x7f080010;
        public static final int shape_stroke_width=0x7f080011;
        public static final int sidebar_text_size=0x7f08000d;
        public static final int size_avatar=0x7f080006;
        /**
         * Here height comes first (0x7f080013) and width second (0x7f080014), the reverse of the
         * handle pairs below.
         */
        public static final int sliding_drawer_outter_height=0x7f080013;
        public static final int sliding_drawer_outter_width=0x7f080014;
        public static final int tab_host_default_height=0x7f080002;
        /**
         * left_margin, title_height, title_text_size and match_line_height run 0x7f080025 to
         * 0x7f080028, just under the group's highest value.
         */
        public static final int title_height=0x7f080026;
        public static final int title_text_size=0x7f080027;
        public static final int vertical_handle_height=0x7f080018;
        public static final int vertical_handle_width=0x7f080017;
        public static final int view_margin=0x7f080012;
    }

    /**
     * Handles sharing the 0x7f02 upper half, listed by name. Values climb by one per line from a_z
     * at 0x7f020000 to youjiantou at 0x7f02022f, except for four names holding the highest values,
     * 0x7f020230 to 0x7f020233, which sit where their names fall: normal_bg, global_bg, line_bg
     * and dark_Light.
     */
    public static final class Drawable2 {
        /**
         * a_z and a_z_click are 0x7f020000 and 0x7f020001, the two lowest values.
         */
        public static final int a_z=0x7f020000;
        public static final int a_z_click=0x7f020001;
        public static final int action_bar_bg_tile_horizontal=0x7f020002;
        public static final int action_bar_dark_bg_tile_horizontal=0x7f020003;
        public static final int action_bar_line=0x7f020004;
        public static final int actionbar_camera_icon=0x7f020005;
        public static final int ad_agreement_select=0x7f020006;
        public static final int ad_agreement_unselect=0x7f020007;
        public static final int ad_btn_zhifu=0x7f020008;
        public static final int ad_tab_one=0x7f020009;
        public static final int ad_tab_two=0x7f02000a;
        public static final int ad_weixin=0x7f02000b;
        public static final int ad_zhifubao=0x7f02000c;
        public static final int app_panel_video_icon=0x7f02000d;
        public static final int apptheme_activated_background_holo_light=0x7f02000e;
        /**
         * apptheme_btn_check_holo_light (0x7f02000f) is followed by ten state variants up to
         * 0x7f020019, off before on, each half in the order disabled_focused, disabled, focused,
         * plain, pressed; the radio handles from 0x7f020020 to 0x7f02002a repeat that shape.
         */
        public static final int apptheme_btn_check_holo_light=0x7f02000f;
        public static final int apptheme_btn_check_off_disabled_focused_holo_light=0x7f020010;
        public static final int apptheme_btn_check_off_disabled_holo_light=0x7f020011;
        public static final int apptheme_btn_check_off_focused_holo_light=0x7f020012;
        public static final int apptheme_btn_check_off_holo_light=0x7f020013;
        public static final int apptheme_btn_check_off_pressed_holo_light=0x7f020014;
        public static final int apptheme_btn_check_on_disabled_focused_holo_light=0x7f020015;
        public static final int apptheme_btn_check_on_disabled_holo_light=0x7f020016;
        public static final int apptheme_btn_check_on_focused_holo_light=0x7f020017;
        public static final int apptheme_btn_check_on_holo_light=0x7f020018;
        public static final int apptheme_btn_check_on_pressed_holo_light=0x7f020019;
        public static final int apptheme_btn_default_disabled_focused_holo_light=0x7f02001a;
        public static final int apptheme_btn_default_disabled_holo_light=0x7f02001b;
        public static final int apptheme_btn_default_focused_holo_light=0x7f02001c;
        public static final int apptheme_btn_default_holo_light=0x7f02001d;
        public static final int apptheme_btn_default_normal_holo_light=0x7f02001e;
        public static final int apptheme_btn_default_pressed_holo_light=0x7f02001f;
        public static final int apptheme_btn_radio_holo_light=0x7f020020;
        public static final int apptheme_btn_radio_off_disabled_focused_holo_light=0x7f020021;
        public static final int apptheme_btn_radio_off_disabled_holo_light=0x7f020022;
        public static final int apptheme_btn_radio_off_focused_holo_light=0x7f020023;
        public static final int apptheme_btn_radio_off_holo_light=0x7f020024;
        public static final int apptheme_btn_radio_off_pressed_holo_light=0x7f020025;
        public static final int apptheme_btn_radio_on_disabled_focused_holo_light=0x7f020026;
        public static final int apptheme_btn_radio_on_disabled_holo_light=0x7f020027;
        public static final int apptheme_btn_radio_on_focused_holo_light=0x7f020028;
        public static final int apptheme_btn_radio_on_holo_light=0x7f020029;
        public static final int apptheme_btn_radio_on_pressed_holo_light=0x7f02002a;
        public static final int apptheme_btn_rating_star_off_focused_holo_light=0x7f02002b;
        public static final int apptheme_btn_rating_star_off_normal_holo_light=0x7f02002c;
        public static final int apptheme_btn_rating_star_off_pressed_holo_light=0x7f02002d;
        public static final int apptheme_btn_rating_star_on_focused_holo_light=0x7f02002e;
        public static final int apptheme_btn_rating_star_on_normal_holo_light=0x7f02002f;
        public static final int apptheme_btn_rating_star_on_pressed_holo_light=0x7f020030;
        /**
         * The toggle handles, 0x7f020031 to 0x7f02003b, follow the same off-then-on pattern, but
         * call the plain state normal.
         */
        public static final int apptheme_btn_toggle_holo_light=0x7f020031;
        public static final int apptheme_btn_toggle_off_disabled_focused_holo_light=0x7f020032;
        public static final int apptheme_btn_toggle_off_disabled_holo_light=0x7f020033;
        public static final int apptheme_btn_toggle_off_focused_holo_light=0x7f020034;
        public static final int apptheme_btn_toggle_off_normal_holo_light=0x7f020035;
        public static final int apptheme_btn_toggle_off_pressed_holo_light=0x7f020036;
        public static final int apptheme_btn_toggle_on_disabled_focused_holo_light=0x7f020037;
        public static final int apptheme_btn_toggle_on_disabled_holo_light=0x7f020038;
        public static final int apptheme_btn_toggle_on_focused_holo_light=0x7f020039;
        public static final int apptheme_btn_toggle_on_normal_holo_light=0x7f02003a;
        public static final int apptheme_btn_toggle_on_pressed_holo_light=0x7f02003b;
        public static final int apptheme_edit_text_holo_light=0x7f02003c;
        public static final int apptheme_fastscroll_thumb_default_holo=0x7f02003d;
        public static final int apptheme_fastscroll_thumb_holo=0x7f02003e;
        public static final int apptheme_fastscroll_thumb_pressed_holo=0x7f02003f;
        public static final int apptheme_ic_navigation_drawer=0x7f020040;
        public static final int apptheme_item_background_holo_light=0x7f020041;
        public static final int apptheme_list_activated_holo=0x7f020042;
        public static final int apptheme_list_focused_holo=0x7f020043;
        public static final int apptheme_list_longpressed_holo=0x7f020044;
        public static final int apptheme_list_pressed_holo_light=0x7f020045;
        public static final int apptheme_list_selector_background_transition_holo_light=0x7f020046;
        public static final int apptheme_list_selector_disabled_holo_light=0x7f020047;
        public static final int apptheme_list_selector_holo_light=0x7f020048;
        public static final int apptheme_progress_bg_holo_light=0x7f020049;
        public static final int apptheme_progress_horizontal_holo_light=0x7f02004a;
        public static final int apptheme_progress_indeterminate_horizontal_holo_light=0x7f02004b;
        public static final int apptheme_progress_primary_holo_light=0x7f02004c;
        public static final int apptheme_progress_secondary_holo_light=0x7f02004d;
        /**
         * Eight numbered frames run 0x7f02004e to 0x7f020055; with single-digit suffixes, frame n
         * is 0x7f02004e + (n - 1), e.g. holo5 is 0x7f020052.
         */
        public static final int apptheme_progressbar_indeterminate_holo1=0x7f02004e;
        public static final int apptheme_progressbar_indeterminate_holo2=0x7f02004f;
        public static final int apptheme_progressbar_indeterminate_holo3=0x7f020050;
        public static final int apptheme_progressbar_indeterminate_holo4=0x7f020051;
        public static final int apptheme_progressbar_indeterminate_holo5=0x7f020052;
        public static final int apptheme_progressbar_indeterminate_holo6=0x7f020053;
        public static final int apptheme_progressbar_indeterminate_holo7=0x7f020054;
        public static final int apptheme_progressbar_indeterminate_holo8=0x7f020055;
        /**
         * The star handles run big before small, and half, off, on within each size: big from
         * 0x7f020056, small from 0x7f020059.
         */
        public static final int apptheme_rate_star_big_half_holo_light=0x7f020056;
        public static final int apptheme_rate_star_big_off_holo_light=0x7f020057;
        public static final int apptheme_rate_star_big_on_holo_light=0x7f020058;
        public static final int apptheme_rate_star_small_half_holo_light=0x7f020059;
        public static final int apptheme_rate_star_small_off_holo_light=0x7f02005a;
        public static final int apptheme_rate_star_small_on_holo_light=0x7f02005b;
        public static final int apptheme_ratingbar_full_empty_holo_light=0x7f02005c;
        public static final int apptheme_ratingbar_full_filled_holo_light=0x7f02005d;
        public static final int apptheme_ratingbar_full_holo_light=0x7f02005e;
        public static final int apptheme_ratingbar_holo_light=0x7f02005f;
        public static final int apptheme_ratingbar_small_holo_light=0x7f020060;
        public static final int apptheme_scrubber_control_disabled_holo=0x7f020061;
        public static final int apptheme_scrubber_control_focused_holo=0x7f020062;
        public static final int apptheme_scrubber_control_normal_holo=0x7f020063;
        public static final int apptheme_scrubber_control_pressed_holo=0x7f020064;
        public static final int apptheme_scrubber_control_selector_holo_light=0x7f020065;
        public static final int apptheme_scrubber_primary_holo=0x7f020066;
        public static final int apptheme_scrubber_progress_horizontal_holo_light=0x7f020067;
        public static final int apptheme_scrubber_secondary_holo=0x7f020068;
        public static final int apptheme_scrubber_track_holo_light=0x7f020069;
        public static final int apptheme_spinner_background_holo_light=0x7f02006a;
        public static final int apptheme_spinner_default_holo_light=0x7f02006b;
        public static final int apptheme_spinner_disabled_holo_light=0x7f02006c;
        public static final int apptheme_spinner_focused_holo_light=0x7f02006d;
        public static final int apptheme_spinner_pressed_holo_light=0x7f02006e;
        public static final int apptheme_switch_bg_disabled_holo_light=0x7f02006f;
        public static final int apptheme_switch_bg_focused_holo_light=0x7f020070;
        public static final int apptheme_switch_bg_holo_light=0x7f020071;
        public static final int apptheme_switch_inner_holo_light=0x7f020072;
        public static final int apptheme_switch_thumb_activated_holo_light=0x7f020073;
        public static final int apptheme_switch_thumb_disabled_holo_light=0x7f020074;
        public static final int apptheme_switch_thumb_holo_light=0x7f020075;
        public static final int apptheme_switch_thumb_pressed_holo_light=0x7f020076;
        public static final int apptheme_switch_track_holo_light=0x7f020077;
        public static final int apptheme_tab_indicator_holo=0x7f020078;
        public static final int apptheme_tab_selected_focused_holo=0x7f020079;
        public static final int apptheme_tab_selected_holo=0x7f02007a;
        public static final int apptheme_tab_selected_pressed_holo=0x7f02007b;
        public static final int apptheme_tab_unselected_focused_holo=0x7f02007c;
        public static final int apptheme_tab_unselected_holo=0x7f02007d;
        public static final int apptheme_tab_unselected_pressed_holo=0x7f02007e;
        public static final int apptheme_text_select_handle_left=0x7f02007f;
        public static final int apptheme_text_select_handle_middle=0x7f020080;
        public static final int apptheme_text_select_handle_right=0x7f020081;
        public static final int apptheme_textfield_activated_holo_light=0x7f020082;
        public static final int apptheme_textfield_default_holo_light=0x7f020083;
        public static final int apptheme_textfield_disabled_focused_holo_light=0x7f020084;
        public static final int apptheme_textfield_disabled_holo_light=0x7f020085;
        public static final int apptheme_textfield_focused_holo_light=0x7f020086;
        public static final int bg_bombbox=0x7f020087;
        public static final int bg_scan_pay=0x7f020088;
        public static final int bg_title_bar=0x7f020089;
        public static final int bitmap_book_read_chapterlist_repeat=0x7f02008a;
        public static final int bitmap_page_category_bg=0x7f02008b;
        public static final int bnt_kuai_list=0x7f02008c;
        /**
         * Each of the blue, gray and green btn_ triples runs normal_shape, pressed_shape, selector
         * on consecutive values: blue 0x7f02008d to 0x7f02008f, gray 0x7f0200a2 to 0x7f0200a4,
         * green 0x7f0200a5 to 0x7f0200a7.
         */
        public static final int btn_blue_normal_shape=0x7f02008d;
        public static final int btn_blue_pressed_shape=0x7f02008e;
        public static final int btn_blue_selector=0x7f02008f;
        public static final int btn_call=0x7f020090;
        public static final int btn_cam_back=0x7f020091;
        public static final int btn_cancel=0x7f020092;
        public static final int btn_cancel_bj=0x7f020093;
        public static final int btn_cancel_normal_shape=0x7f020094;
        public static final int btn_cancel_pressed=0x7f020095;
        public static final int btn_cancel_pressed_shape=0x7f020096;
        public static final int btn_cancel_selector=0x7f020097;
        public static final int btn_clear=0x7f020098;
        public static final int btn_conpou_unselect=0x7f020099;
        public static final int btn_conpou_unselect1=0x7f02009a;
        public static final int btn_courier_call_normal=0x7f02009b;
        public static final int btn_daoru=0x7f02009c;
        public static final int btn_daoru_un=0x7f02009d;
        public static final int btn_fbpl=0x7f02009e;
        public static final int btn_fukuan=0x7f02009f;
        public static final int btn_fukuan_chat=0x7f0200a0;
        public static final int btn_gaijia=0x7f0200a1;
        public static final int btn_gray_normal_shape=0x7f0200a2;
        public static final int btn_gray_pressed_shape=0x7f0200a3;
        public static final int btn_gray_selector=0x7f0200a4;
        public static final int btn_green_normal_shape=0x7f0200a5;
        public static final int btn_green_pressed_shape=0x7f0200a6;
        public static final int btn_green_selector=0x7f0200a7;
        public static final int btn_help_sync_tiyan_normal=0x7f0200a8;
        public static final int btn_help_sync_tiyan_pressed=0x7f0200a9;
        public static final int btn_input=0x7f0200aa;
        public static final int btn_jiajia=0x7f0200ab;
        public static final int btn_kuaidifei=0x7f0200ac;
        public static final int btn_lijijinru=0x7f0200ad;
        public static final int btn_location=0x7f0200ae;
        public static final int btn_mftz=0x7f0200af;
        public static final int btn_notify_friend=0x7f0200b0;
        public static final int btn_ok_normal=0x7f0200b1;
        public static final int btn_ok_pressed=0x7f0200b2;
        public static final int btn_ok_selector=0x7f0200b3;
        public static final int btn_saomiao=0x7f0200b4;
        public static final int btn_scann=0x7f0200b5;
        public static final int btn_send_yanzhengma=0x7f0200b6;
        public static final int btn_shoudian=0x7f0200b7;
        public static final int btn_taobao=0x7f0200b8;
        public static final int btn_tiyan=0x7f0200b9;
        public static final int btn_touxiang_quxiao=0x7f0200ba;
        public static final int btn_touxiang_xiangce=0x7f0200bb;
        public static final int btn_touxiang_xiangji=0x7f0200bc;
        public static final int btn_woyaofukuan=0x7f0200bd;
        public static final int button=0x7f0200be;
        public static final int button_rounded_bg=0x7f0200bf;
        public static final int button_s=0x7f0200c0;
        public static final int cancel_order_bg=0x7f0200c1;
        public static final int cancel_order_edit=0x7f0200c2;
        public static final int capture=0x7f0200c3;
        public static final int chat_edit=0x7f0200c4;
        public static final int chat_edit_normal=0x7f0200c5;
        public static final int chat_face_normal=0x7f0200c6;
        public static final int chat_face_pressed=0x7f0200c7;
        /**
         * For the face, file, image, location, send_btn, takepic and video chat_ handles, the
         * normal, pressed and selector forms are consecutive with the selector last, e.g.
         * chat_image_selector = chat_image_normal + 2 = 0x7f0200ce.
         */
        public static final int chat_face_selector=0x7f0200c8;
        public static final int chat_file_normal=0x7f0200c9;
        public static final int chat_file_pressed=0x7f0200ca;
        public static final int chat_file_selector=0x7f0200cb;
        public static final int chat_image_normal=0x7f0200cc;
        public static final int chat_image_pressed=0x7f0200cd;
        public static final int chat_image_selector=0x7f0200ce;
        public static final int chat_item_file=0x7f0200cf;
        public static final int chat_location_noraml=0x7f0200d0;
        public static final int chat_location_pressed=0x7f0200d1;
        public static final int chat_location_selector=0x7f0200d2;
        public static final int chat_press_speak_btn=0x7f0200d3;
        public static final int chat_press_speak_btn_normal=0x7f0200d4;
        public static final int chat_press_speak_btn_pressed=0x7f0200d5;
        public static final int chat_send_btn_normal=0x7f0200d6;
        public static final int chat_send_btn_pressed=0x7f0200d7;
        public static final int chat_send_btn_selector=0x7f0200d8;
        public static final int chat_takepic_normal=0x7f0200d9;
        public static final int chat_takepic_pressed=0x7f0200da;
        public static final int chat_takepic_selector=0x7f0200db;
        public static final int chat_video_mask_to=0x7f0200dc;
        public static final int chat_video_normal=0x7f0200dd;
        public static final int chat_video_pressed=0x7f0200de;
        public static final int chat_video_selector=0x7f0200df;
        public static final int chat_yinying=0x7f0200e0;
        public static final int chatfrom_bg=0x7f0200e1;
        public static final int chatfrom_bg_focused=0x7f0200e2;
        public static final int chatfrom_bg_normal=0x7f0200e3;
        /**
         * chatfrom_voice_playing (0x7f0200e4) is followed by its frames _f1 to _f3 at +1 to +3;
         * chatto_voice_playing repeats that layout from 0x7f0200f3, so fN = base + N in both.
         */
        public static final int chatfrom_voice_playing=0x7f0200e4;
        public static final int chatfrom_voice_playing_f1=0x7f0200e5;
        public static final int chatfrom_voice_playing_f2=0x7f0200e6;
        public static final int chatfrom_voice_playing_f3=0x7f0200e7;
        public static final int chatting_biaoqing_btn_enable=0x7f0200e8;
        public static final int chatting_biaoqing_btn_normal=0x7f0200e9;
        public static final int chatting_setmode_keyboard_btn=0x7f0200ea;
        public static final int chatting_setmode_keyboard_btn_normal=0x7f0200eb;
        public static final int chatting_setmode_keyboard_btn_pressed=0x7f0200ec;
        public static final int chatting_setmode_voice_btn=0x7f0200ed;
        public static final int chatting_setmode_voice_btn_normal=0x7f0200ee;
        public static final int chatting_setmode_voice_btn_pressed=0x7f0200ef;
        public static final int chatto_bg=0x7f0200f0;
        public static final int chatto_bg_focused=0x7f0200f1;
        public static final int chatto_bg_normal=0x7f0200f2;
        public static final int chatto_voice_playing=0x7f0200f3;
        public static final int chatto_voice_playing_f1=0x7f0200f4;
        public static final int chatto_voice_playing_f2=0x7f0200f5;
        public static final int chatto_voice_playing_f3=0x7f0200f6;
        public static final int circle_icon_box_04=0x7f0200f7;
        public static final int code_btn=0x7f0200f8;
        public static final int code_right=0x7f0200f9;
        public static final int common_tab_bg=0x7f0200fa;
        public static final int company_list_icon=0x7f0200fb;
        public static final int contact_list_normal=0x7f0200fc;
        public static final int contact_list_selected=0x7f0200fd;
        public static final int contact_number=0x7f0200fe;
        public static final int contact_text_yuanjiao=0x7f0200ff;
        public static final int context_menu_item_bg=0x7f020100;
        public static final int conversation_normal=0x7f020101;
        public static final int conversation_selected=0x7f020102;
        public static final int coupon=0x7f020103;
        public static final int courer_head=0x7f020104;
        public static final int current_letter_bubble=0x7f020105;
        public static final int custom_loc=0x7f020106;
        /**
         * One of the four out-of-sequence handles: 0x7f020233 is the highest in the group, yet the
         * line sits among the d names, and custom_loc (0x7f020106) and default_avatar (0x7f020107)
         * on either side stay consecutive.
         */
        public static final int dark_Light=0x7f020233;
        public static final int default_avatar=0x7f020107;
        public static final int default_image=0x7f020108;
        public static final int dialog_bg_click=0x7f020109;
        public static final int dialog_bg_normal=0x7f02010a;
        public static final int dialog_bian=0x7f02010b;
        public static final int dialog_bottom_bg=0x7f02010c;
        public static final int dialog_button_colorlist=0x7f02010d;
        public static final int dialog_button_submit=0x7f02010e;
        public static final int dialog_cut_line=0x7f02010f;
        public static final int dialog_split_h=0x7f020110;
        public static final int dialog_split_v=0x7f020111;
        public static final int dist_btn_bg=0x7f020112;
        public static final int dist_btn_gery_=0x7f020113;
        public static final int dist_no_user=0x7f020114;
        public static final int dist_wx_gery=0x7f020115;
        public static final int dist_wx_light=0x7f020116;
        public static final int dist_zfb_gery=0x7f020117;
        public static final int dist_zfb_light=0x7f020118;
        public static final int duihao=0x7f020119;
        public static final int edit=0x7f02011a;
        public static final int edit_text_bg=0x7f02011b;
        public static final int edittext=0x7f02011c;
        public static final int edittext_mine_name=0x7f02011d;
        public static final int edittext_mine_un=0x7f02011e;
        /**
         * ee_1 to ee_35 are listed in text order (ee_1, ee_10 to ee_19, ee_2, ee_20 and so on),
         * and their values follow that listing, so ee_2 is 0x7f02012a, not ee_1 + 1 = 0x7f020120,
         * which is ee_10. The nth entry cannot be found by adding n - 1 to ee_1; each must be
         * named.
         */
        public static final int ee_1=0x7f02011f;
        public static final int ee_10=0x7f020120;
        public static final int ee_11=0x7f020121;
        public static final int ee_12=0x7f020122;
        public static final int ee_13=0x7f020123;
        public static final int ee_14=0x7f020124;
        public static final int ee_15=0x7f020125;
        public static final int ee_16=0x7f020126;
        public static final int ee_17=0x7f020127;
        public static final int ee_18=0x7f020128;
        public static final int ee_19=0x7f020129;
        public static final int ee_2=0x7f02012a;
        public static final int ee_20=0x7f02012b;
        public static final int ee_21=0x7f02012c;
        public static final int ee_22=0x7f02012d;
        public static final int ee_23=0x7f02012e;
        public static final int ee_24=0x7f02012f;
        public static final int ee_25=0x7f020130;
        public static final int ee_26=0x7f020131;
        public static final int ee_27=0x7f020132;
        public static final int ee_28=0x7f020133;
        public static final int ee_29=0x7f020134;
        /**
         * ee_3 comes after ee_20 to ee_29, so its value is 0x7f020135, eleven past ee_2.
         */
        public static final int ee_3=0x7f020135;
        public static final int ee_30=0x7f020136;
        public static final int ee_31=0x7f020137;
        public static final int ee_32=0x7f020138;
        public static final int ee_33=0x7f020139;
        public static final int ee_34=0x7f02013a;
        public static final int ee_35=0x7f02013b;
        public static final int ee_4=0x7f02013c;
        public static final int ee_5=0x7f02013d;
        public static final int ee_6=0x7f02013e;
        public static final int ee_7=0x7f02013f;
        public static final int ee_8=0x7f020140;
        /**
         * ee_4 to ee_9 run one apart from 0x7f02013c to 0x7f020141, since no two-digit name falls
         * between them in text order; ee_9 is the last of the thirty-five.
         */
        public static final int ee_9=0x7f020141;
        public static final int empty_photo=0x7f020142;
        public static final int fab_bg_mini=0x7f020143;
        public static final int fab_bg_normal=0x7f020144;
        public static final int fab_label_background=0x7f020145;
        public static final int fast_pay=0x7f020146;
        public static final int fast_pay_press=0x7f020147;
        /**
         * 0x7f020231 lies out of sequence: fast_pay_press on the line above is 0x7f020147 and
         * head_bian below is 0x7f020148.
         */
        public static final int global_bg=0x7f020231;
        public static final int head_bian=0x7f020148;
        public static final int header=0x7f020149;
        public static final int homepage_bottom_line=0x7f02014a;
        public static final int homepage_list_item_right=0x7f02014b;
        public static final int ic_category_mark=0x7f02014c;
        public static final int ic_fab_star=0x7f02014d;
        public static final int ic_item_normal_bg=0x7f02014e;
        public static final int ic_item_selected_bg=0x7f02014f;
        public static final int ic_pulltorefresh_arrow=0x7f020150;
        public static final int ic_shelf_category_divider=0x7f020151;
        public static final int ic_top_bar_category=0x7f020152;
        public static final int ic_top_divider=0x7f020153;
        public static final int ico_back=0x7f020154;
        public static final int ico_code=0x7f020155;
        public static final int ico_duihao=0x7f020156;
        public static final int ico_fa=0x7f020157;
        public static final int ico_fkzd=0x7f020158;
        public static final int ico_home_query=0x7f020159;
        public static final int ico_kjcx=0x7f02015a;
        public static final int ico_ksfj=0x7f02015b;
        public static final int ico_more=0x7f02015c;
        public static final int ico_phone_re=0x7f02015d;
        public static final int ico_query_1=0x7f02015e;
        public static final int ico_query_2=0x7f02015f;
        public static final int ico_query_3=0x7f020160;
        public static final int ico_shou=0x7f020161;
        public static final int ico_three=0x7f020162;
        public static final int ico_yhj=0x7f020163;
        public static final int ico_zjlxr=0x7f020164;
        public static final int icon=0x7f020165;
        public static final int icon_call=0x7f020166;
        public static final int icon_choose_address_location=0x7f020167;
        public static final int icon_close=0x7f020168;
        public static final int icon_gcoding=0x7f020169;
        public static final int icon_jd=0x7f02016a;
        public static final int icon_jia=0x7f02016b;
        public static final int icon_jian=0x7f02016c;
        public static final int icon_rapid_expresss_=0x7f02016d;
        public static final int icon_result_default=0x7f02016e;
        public static final int icon_taobao=0x7f02016f;
        public static final int img_about_icon=0x7f020170;
        public static final int img_line=0x7f020171;
        public static final int img_map_handler=0x7f020172;
        public static final int img_no_message=0x7f020173;
        public static final int img_not_line=0x7f020174;
        public static final int input_bar_bg_active=0x7f020175;
        public static final int input_bar_bg_normal=0x7f020176;
        public static final int item_selector=0x7f020177;
        public static final int jiantou_down=0x7f020178;
        public static final int juhua=0x7f020179;
        public static final int juhua_bg=0x7f02017a;
        public static final int kakalib_scan_ray=0x7f02017b;
        public static final int kuaidi_input=0x7f02017c;
        public static final int left_menu=0x7f02017d;
        public static final int left_menu_icon=0x7f02017e;
        public static final int left_menu_item_icon=0x7f02017f;
        public static final int left_menu_item_left=0x7f020180;
        public static final int left_menu_right=0x7f020181;
        public static final int letterslist_bg=0x7f020182;
        /**
         * 0x7f020232 lies out of sequence between letterslist_bg (0x7f020182) and
         * linearlayout_border (0x7f020183).
         */
        public static final int line_bg=0x7f020232;
        /**
         * Color2 also has a linearlayout_border, at 0x7f07000f; the two are separate handles in
         * different groups.
         */
        public static final int linearlayout_border=0x7f020183;
        public static final int list_tappable=0x7f020184;
        public static final int load_anim=0x7f020185;
        public static final int loading_01=0x7f020186;
        public static final int loading_point_medium=0x7f020187;
        public static final int locatie_normal=0x7f020188;
        public static final int locatie_pressed=0x7f020189;
        public static final int location_msg=0x7f02018a;
        /**
         * logistics_complete, logistics_current and logistics_undo hold 0x7f02018b to 0x7f02018d
         * in listing order.
         */
        public static final int logistics_complete=0x7f02018b;
        public static final int logistics_current=0x7f02018c;
        public static final int logistics_undo=0x7f02018d;
        public static final int main_side_shadow=0x7f02018e;
        public static final int map_call=0x7f02018f;
        public static final int map_head_icon=0x7f020190;
        public static final int merchants_service_comment_edit_bg=0x7f020191;
        public static final int mine_edit=0x7f020192;
        public static final int mini_avatar_shadow=0x7f020193;
        public static final int mm_listitem=0x7f020194;
        public static final int mm_listitem_disable=0x7f020195;
        public static final int mm_listitem_grey=0x7f020196;
        public static final int mm_listitem_grey_normal=0x7f020197;
        public static final int mm_listitem_pressed=0x7f020198;
        public static final int mm_listitem_simple=0x7f020199;
        public static final int mm_title_act_btn=0x7f02019a;
        public static final int mm_title_act_btn_normal=0x7f02019b;
        public static final int mm_title_act_btn_pressed=0x7f02019c;
        public static final int mm_title_back=0x7f02019d;
        public static final int mm_title_remove=0x7f02019e;
        public static final int moren=0x7f02019f;
        public static final int msg_state_fail_resend=0x7f0201a0;
        public static final int msg_state_fail_resend_pressed=0x7f0201a1;
        public static final int msg_state_failed_resend=0x7f0201a2;
        public static final int mylocation=0x7f0201a3;
        public static final int mymoren=0x7f0201a4;
        public static final int navi_map_gps_locked=0x7f0201a5;
        public static final int new_friends_icon=0x7f0201a6;
        /**
         * 0x7f020230, the lowest of the four out-of-sequence values, sits between new_friends_icon
         * (0x7f0201a6) and normal_gery (0x7f0201a7).
         */
        public static final int normal_bg=0x7f020230;
        public static final int normal_gery=0x7f0201a7;
        public static final int normal_select_change=0x7f0201a8;
        public static final int normal_white=0x7f0201a9;
        public static final int notline=0x7f0201aa;
        public static final int pay_select_change=0x7f0201ab;
        public static final int photogrid_list_selector=0x7f0201ac;
        public static final int pingfen_ban=0x7f0201ad;
        public static final int pingfen_g=0x7f0201ae;
        public static final int pingfen_gery=0x7f0201af;
        public static final int pingfen_red=0x7f0201b0;
        public static final int popup_bg=0x7f0201b1;
        public static final int popup_bg1=0x7f0201b2;
        public static final int query_gery=0x7f0201b3;
        public static final int query_sanjiao=0x7f0201b4;
        public static final int query_select_change=0x7f0201b5;
        public static final int query_up_down=0x7f0201b6;
        public static final int query_up_up=0x7f0201b7;
        public static final int query_white=0x7f0201b8;
        public static final int rapid_chat=0x7f0201b9;
        public static final int rapid_check=0x7f0201ba;
        public static final int rapid_phone=0x7f0201bb;
        public static final int rapid_radio=0x7f0201bc;
        public static final int rapid_shu_line=0x7f0201bd;
        public static final int rapid_submit=0x7f0201be;
        public static final int rapid_tips=0x7f0201bf;
        public static final int rapid_un_check=0x7f0201c0;
        public static final int rapid_wrong=0x7f0201c1;
        public static final int rapid_xianshang=0x7f0201c2;
        public static final int rapid_xianxia=0x7f0201c3;
        /**
         * rating_bar_15 (0x7f0201c4) comes before its _normal and _pressed forms at 0x7f0201c5 and
         * 0x7f0201c6.
         */
        public static final int rating_bar_15=0x7f0201c4;
        public static final int rating_bar_15_normal=0x7f0201c5;
        public static final int rating_bar_15_pressed=0x7f0201c6;
        /**
         * Fourteen record_animate_ frames; the zero-padded suffixes keep text order and number
         * order the same, so frame n is 0x7f0201c7 + (n - 1): record_animate_14 is 0x7f0201c7 + 13
         * = 0x7f0201d4, unlike the unpadded ee_ handles.
         */
        public static final int record_animate_01=0x7f0201c7;
        public static final int record_animate_02=0x7f0201c8;
        public static final int record_animate_03=0x7f0201c9;
        public static final int record_animate_04=0x7f0201ca;
        public static final int record_animate_05=0x7f0201cb;
        public static final int record_animate_06=0x7f0201cc;
        public static final int record_animate_07=0x7f0201cd;
        public static final int record_animate_08=0x7f0201ce;
        public static final int record_animate_09=0x7f0201cf;
        public static final int record_animate_10=0x7f0201d0;
        public static final int record_animate_11=0x7f0201d1;
        public static final int record_animate_12=0x7f0201d2;
        public static final int record_animate_13=0x7f0201d3;
        public static final int record_animate_14=0x7f0201d4;
        public static final int recording_hint_bg=0x7f0201d5;
        public static final int recording_text_hint_bg=0x7f0201d6;
        public static final int red_circle=0x7f0201d7;
        public static final int refresh=0x7f0201d8;
        public static final int refresh_button=0x7f0201d9;
        public static final int refresh_push=0x7f0201da;
        public static final int room_rating_bar=0x7f0201db;
        public static final int rounded_rectangle_2=0x7f0201dc;
        public static final int saomiaokuang=0x7f0201dd;
        public static final int scan_camera=0x7f0201de;
        public static final int scan_line=0x7f0201df;
        public static final int scan_mask=0x7f0201e0;
        public static final int seabar_input=0x7f0201e1;
        public static final int search_bar_icon_normal=0x7f0201e2;
        public static final int search_clear=0x7f0201e3;
        public static final int search_clear_normal=0x7f0201e4;
        public static final int search_clear_pressed=0x7f0201e5;
        public static final int selector_category_item=0x7f0201e6;
        public static final int selector_ib_locate=0x7f0201e7;
        public static final int selector_white_middleblue_bg=0x7f0201e8;
        /**
         * shanping06, shanping08 and shanping10 take consecutive values 0x7f0201e9 to 0x7f0201eb
         * although their suffixes step by two.
         */
        public static final int shanping06=0x7f0201e9;
        public static final int shanping08=0x7f0201ea;
        public static final int shanping10=0x7f0201eb;
        public static final int show_head_toast_bg=0x7f0201ec;
        public static final int sidebar_background_pressed=0x7f0201ed;
        public static final int signin_local_gallry=0x7f0201ee;
        public static final int slidetab_bg_press=0x7f0201ef;
        public static final int sms_notify=0x7f0201f0;
        public static final int sms_submit=0x7f0201f1;
        public static final int taobao_tips=0x7f0201f2;
        public static final int tb_munion_icon=0x7f0201f3;
        public static final int tb_munion_item_selector=0x7f0201f4;
        public static final int timestampe_bg=0x7f0201f5;
        public static final int title=0x7f0201f6;
        public static final int title_background=0x7f0201f7;
        public static final int to_group_details_normal=0x7f0201f8;
        public static final int toast_bg=0x7f0201f9;
        /**
         * toast_face_cry, toast_face_happy and toast_face_normal hold 0x7f0201fa to 0x7f0201fc in
         * name order.
         */
        public static final int toast_face_cry=0x7f0201fa;
        public static final int toast_face_happy=0x7f0201fb;
        public static final int toast_face_normal=0x7f0201fc;
        public static final int touming=0x7f0201fd;
        public static final int trash=0x7f0201fe;
        /**
         * type_select_btn (0x7f0201ff) precedes its _nor and _pressed forms at 0x7f020200 and
         * 0x7f020201.
         */
        public static final int type_select_btn=0x7f0201ff;
        public static final int type_select_btn_nor=0x7f020200;
        public static final int type_select_btn_pressed=0x7f020201;
        public static final int umeng_common_gradient_green=0x7f020202;
        public static final int umeng_common_gradient_orange=0x7f020203;
        public static final int umeng_common_gradient_red=0x7f020204;
        public static final int umeng_socialize_switchimage_choose=0x7f020205;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020206;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020207;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020208;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020209;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02020a;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02020b;
        public static final int umeng_update_button_cancel_bg_focused=0x7f02020c;
        public static final int umeng_update_button_cancel_bg_normal=0x7f02020d;
        public static final int umeng_update_button_cancel_bg_selector=0x7f02020e;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02020f;
        public static final int umeng_update_button_check_selector=0x7f020210;
        public static final int umeng_update_button_close_bg_selector=0x7f020211;
        public static final int umeng_update_button_ok_bg_focused=0x7f020212;
        public static final int umeng_update_button_ok_bg_normal=0x7f020213;
        public static final int umeng_update_button_ok_bg_selector=0x7f020214;
        public static final int umeng_update_button_ok_bg_tap=0x7f020215;
        public static final int umeng_update_close_bg_normal=0x7f020216;
        public static final int umeng_update_close_bg_tap=0x7f020217;
        public static final int umeng_update_dialog_bg=0x7f020218;
        public static final int umeng_update_title_bg=0x7f020219;
        public static final int umeng_update_wifi_disable=0x7f02021a;
        public static final int video_download_btn_nor=0x7f02021b;
        public static final int video_play_btn_small_nor=0x7f02021c;
        public static final int video_recorder_start_btn=0x7f02021d;
        public static final int video_recorder_stop_btn=0x7f02021e;
        public static final int voice_unread=0x7f02021f;
        public static final int water=0x7f020220;
        public static final int wel_guide=0x7f020221;
        public static final int wel_guide_un=0x7f020222;
        public static final int wel_left=0x7f020223;
        public static final int wel_right=0x7f020224;
        public static final int welcome=0x7f020225;
        public static final int welcome1=0x7f020226;
        /**
         * wheel_bg, wheel_val and wheel_val_center are consecutive, 0x7f020227 to 0x7f020229.
         */
        public static final int wheel_bg=0x7f020227;
        public static final int wheel_val=0x7f020228;
        public static final int wheel_val_center=0x7f020229;
        public static final int wuliu_gery=0x7f02022a;
        public static final int wuliu_red=0x7f02022b;
        public static final int xlistview_arrow=0x7f02022c;
        public static final int youhui_gery=0x7f02022d;
        public static final int youhui_red=0x7f02022e;
        public static final int youjiantou=0x7f02022f;
    }

    /**
     * Handles sharing the 0x7f09 upper half, from auto_focus at 0x7f090000 upward, listed by name
     * with capitalised names first while the values follow their own order.
     */
    public static final class Id {
        public static final int AlipayTitle=0x7f0900e3;
        /**
         * RadioGroup01 is 0x7f090232, and RadioButton1 to RadioButton6 follow at 0x7f090233 to
         * 0x7f090238, so button n is 0x7f090232 + n; RadioButton4, for example, is 0x7f090236.
         */
        public static final int RadioButton1=0x7f090233;
        public static final int RadioButton2=0x7f090234;
        public static final int RadioButton3=0x7f090235;
        public static final int RadioButton4=0x7f090236;
        public static final int RadioButton5=0x7f090237;
        public static final int RadioButton6=0x7f090238;
        public static final int RadioGroup01=0x7f090232;
        public static final int about_back=0x7f090020;
        public static final int activity_main_list=0x7f090042;
        public static final int ad_image=0x7f09022d;
        public static final int addPrice=0x7f090057;
        public static final int add_receipt_address=0x7f090025;
        public static final int add_receipt_address_clear=0x7f090026;
        public static final int add_receipt_back=0x7f090023;
        public static final int add_receipt_item_message=0x7f0900d8;
        public static final int add_receipt_item_time=0x7f0900d7;
        public static final int add_receipt_item_year=0x7f0900d6;
        public static final int add_receipt_list=0x7f0900b7;
        public static final int add_receipt_notfind=0x7f0900b8;
        public static final int add_receipt_notfind_text=0x7f0900b9;
        public static final int add_receipt_remarks=0x7f090027;
        public static final int add_receipt_remarks_clear=0x7f090028;
        public static final int add_receipt_submit=0x7f090024;
        public static final int address_details=0x7f090174;
        public static final int agreement_title=0x7f0900cd;
        public static final int alert_dialog_line=0x7f0900dc;
        public static final int alert_message=0x7f0900d9;
        public static final int alert_sms_message=0x7f0900df;
        public static final int alert_sms_send=0x7f0900e1;
        /**
         * auto_focus opens a run of twelve handles, 0x7f090000 to 0x7f09000b, which holds the
         * decode_, encode_, quit, restart_preview, return_scan_result and search_book_contents_
         * names; as distinct compile-time constants they can share one switch as case labels.
         */
        public static final int auto_focus=0x7f090000;
        public static final int avatar=0x7f090054;
        public static final int avatar_container=0x7f090206;
        public static final int avatar_head=0x7f090078;
        public static final int back=0x7f09004d;
        public static final int baidu_mapview=0x7f09002c;
        public static final int baidumap_back=0x7f09002a;
        public static final int balance_today=0x7f090060;
        public static final int banquan=0x7f090022;
        public static final int bar_bottom=0x7f090154;
        public static final int bill_back=0x7f09002f;
        public static final int bill_company=0x7f0900e7;
        public static final int bill_head=0x7f0900e9;
        public static final int bill_listView=0x7f090031;
        public static final int bill_load=0x7f090033;
        public static final int bill_money=0x7f0900ed;
        public static final int bill_money_tips=0x7f0900ec;
        public static final int bill_name=0x7f0900ea;
        public static final int bill_no_message=0x7f090032;
        public static final int bill_status=0x7f0900e8;
        public static final int bill_time=0x7f0900eb;
        public static final int bill_wei=0x7f0900ef;
        public static final int bill_zhi=0x7f0900ee;
        /**
         * bottom, left, right and top hold 0x7f090013 to 0x7f090016, four above bottomUp,
         * leftToRight, rightToLeft and topDown at 0x7f09000f to 0x7f090012; bottom and bottomUp
         * are unrelated values despite the shared stem.
         */
        public static final int bottom=0x7f090013;
        public static final int bottomUp=0x7f09000f;
        public static final int bottom_mask=0x7f0900ae;
        public static final int btn_camera_light=0x7f0900f3;
        public static final int btn_cancel=0x7f0900db;
        public static final int btn_cancel_scan=0x7f0900f2;
        public static final int btn_file=0x7f090167;
        public static final int btn_location=0x7f090165;
        public static final int btn_location_send=0x7f09002b;
        public static final int btn_more=0x7f09015d;
        public static final int btn_ok=0x7f0900dd;
        public static final int btn_pay=0x7f090148;
        public static final int btn_picture=0x7f090164;
        public static final int btn_press_to_speak=0x7f090158;
        public static final int btn_refresh=0x7f0900e4;
        public static final int btn_send=0x7f09015e;
        public static final int btn_set_mode_keyboard=0x7f090157;
        public static final int btn_set_mode_voice=0x7f090156;
        public static final int btn_take_picture=0x7f090163;
        public static final int btn_video=0x7f090166;
        /**
         * Str.cancel is a separate handle, 0x7f0a0051; only the enclosing class tells the two
         * apart.
         */
        public static final int cancel=0x7f09005d;
        public static final int capture_containter=0x7f0900a9;
        public static final int capture_crop_layout=0x7f0900ac;
        public static final int capture_preview=0x7f0900aa;
        public static final int capture_scan_line=0x7f0900ad;
        public static final int chat_back=0x7f090034;
        public static final int chat_content=0x7f09003e;
        public static final int chat_headimage=0x7f090039;
        public static final int chat_info=0x7f09003b;
        public static final int chat_name=0x7f09003a;
        public static final int chat_pay=0x7f09003c;
        public static final int chat_phone=0x7f090036;
        public static final int chat_title=0x7f090035;
        public static final int chatting_click_area=0x7f090220;
        public static final int chatting_content_iv=0x7f090221;
        public static final int chatting_length_iv=0x7f0900fc;
        public static final int chatting_size_iv=0x7f0900fb;
        public static final int chatting_status_btn=0x7f090224;
        public static final int chatting_video_data_area=0x7f090222;
        public static final int choose_coupon_list=0x7f090041;
        public static final int choose_coupon_submit=0x7f090040;
        public static final int choose_duihao=0x7f0900f7;
        public static final int choose_item=0x7f0900f5;
        public static final int choose_text=0x7f0900f6;
        public static final int commtentExtraStr=0x7f090150;
        public static final int company=0x7f09014e;
        public static final int company_back=0x7f090104;
        public static final int company_view_checkbox=0x7f090250;
        public static final int company_view_title=0x7f09024f;
        public static final int contact_list_item_company=0x7f090112;
        public static final int contact_list_item_head=0x7f090110;
        public static final int contact_list_item_message=0x7f090114;
        public static final int contact_list_item_name=0x7f090111;
        public static final int contact_list_item_red=0x7f090115;
        public static final int contact_list_item_time=0x7f090113;
        public static final int contact_name=0x7f090101;
        public static final int contact_phone=0x7f090102;
        public static final int contact_phone_icon=0x7f090103;
        public static final int contacts_list=0x7f090105;
        public static final int container_status_btn=0x7f090223;
        /**
         * Layout.content_frame (0x7f03002c) has the same name with a different value, so the
         * qualifier decides which is meant.
         */
        public static final int content_frame=0x7f090074;
        public static final int copyright=0x7f090021;
        public static final int coupon_back=0x7f090043;
        public static final int coupon_item_bg=0x7f090117;
        public static final int coupon_item_left=0x7f090118;
        public static final int coupon_item_number=0x7f09011c;
        public static final int coupon_item_number_name=0x7f09011b;
        public static final int coupon_item_status=0x7f09011f;
        public static final int coupon_list=0x7f090044;
        public static final int coupon_load=0x7f090046;
        public static final int coupon_make_cancel=0x7f090049;
        public static final int coupon_make_message=0x7f090048;
        public static final int coupon_make_submit=0x7f09004a;
        public static final int coupon_make_title=0x7f090047;
        public static final int coupon_money=0x7f09011a;
        public static final int coupon_money_icon=0x7f090119;
        public static final int coupon_no_message=0x7f090045;
        public static final int coupon_time=0x7f09011e;
        public static final int coupon_time_name=0x7f09011d;
        public static final int custom_reason=0x7f090130;
        public static final int dailogbottom=0x7f090136;
        public static final int decode=0x7f090001;
        public static final int decode_failed=0x7f090002;
        public static final int decode_succeeded=0x7f090003;
        public static final int delete=0x7f09010e;
        public static final int deliveryLayout=0x7f090053;
        public static final int desc=0x7f09007c;
        public static final int details=0x7f090145;
        public static final int details_body=0x7f090058;
        public static final int details_huihua=0x7f090050;
        public static final int details_huihua_bg=0x7f09004f;
        public static final int details_wuliu=0x7f090052;
        public static final int details_wuliu_bg=0x7f090051;
        public static final int details_xian=0x7f09003d;
        public static final int detais_qiehuan=0x7f09004e;
        public static final int dialog_button_group=0x7f090124;
        public static final int dialog_cancel=0x7f0901f0;
        public static final int dialog_content_view=0x7f090123;
        public static final int dialog_divider=0x7f090121;
        public static final int dialog_edit=0x7f0901ef;
        public static final int dialog_message=0x7f090122;
        public static final int dialog_split_v=0x7f090126;
        public static final int dialog_submit=0x7f0901f1;
        public static final int dialog_title=0x7f090120;
        public static final int disk_back=0x7f09005f;
        public static final int disk_more=0x7f090144;
        public static final int dist_address=0x7f090171;
        public static final int dist_complete=0x7f09014a;
        public static final int dist_content=0x7f090170;
        public static final int dist_create_time=0x7f09013e;
        public static final int dist_details=0x7f090146;
        public static final int dist_info=0x7f09013b;
        public static final int dist_list=0x7f090061;
        public static final int dist_load=0x7f090063;
        public static final int dist_location=0x7f090147;
        public static final int dist_minute=0x7f090178;
        public static final int dist_name=0x7f09013c;
        public static final int dist_no_message=0x7f090062;
        public static final int dist_number=0x7f09005a;
        public static final int dist_pay=0x7f090149;
        public static final int dist_pay_status=0x7f090142;
        public static final int dist_phone=0x7f09013d;
        public static final int dist_pick_time=0x7f09013f;
        public static final int dist_range=0x7f090141;
        public static final int dist_receipt_address=0x7f090173;
        public static final int dist_service_time=0x7f090140;
        public static final int dist_status=0x7f09013a;
        public static final int dist_submit=0x7f09005e;
        public static final int dist_update_time=0x7f090139;
        public static final int dist_wx=0x7f09005c;
        public static final int dist_zfb=0x7f09005b;
        public static final int distribution_back=0x7f09016f;
        /**
         * down and up are 0x7f09001b and 0x7f09001c, within the block 0x7f09000f to 0x7f09001f
         * that ends with fullscreen, margin and none.
         */
        public static final int down=0x7f09001b;
        public static final int edit=0x7f0900da;
        public static final int edittext_layout=0x7f090159;
        public static final int ename=0x7f090055;
        public static final int encode_failed=0x7f090004;
        public static final int encode_succeeded=0x7f090005;
        public static final int enroll=0x7f09006e;
        public static final int enroll_agreement_icon=0x7f090069;
        public static final int enroll_agreement_text=0x7f09006a;
        public static final int enroll_check_code=0x7f090067;
        public static final int enroll_code=0x7f090066;
        public static final int enroll_code_right=0x7f090068;
        public static final int enroll_phone=0x7f090065;
        public static final int enroll_referee=0x7f09006c;
        public static final int enroll_referee_phone=0x7f09006d;
        public static final int enroll_referee_visiable=0x7f090064;
        public static final int enroll_sound_code=0x7f09006b;
        public static final int etMLCityPoi=0x7f0901e8;
        public static final int et_sendmessage=0x7f09015a;
        public static final int eval_back=0x7f09007d;
        public static final int eval_phone=0x7f090086;
        public static final int eval_rating=0x7f09007f;
        /**
         * Each eval_reason_ name is followed by its _pic form at the next value, and the pairs run
         * one, two, three from 0x7f090080 to 0x7f090085, though the lines list one, three, two.
         */
        public static final int eval_reason_one=0x7f090080;
        public static final int eval_reason_one_pic=0x7f090081;
        public static final int eval_reason_three=0x7f090084;
        public static final int eval_reason_three_pic=0x7f090085;
        public static final int eval_reason_two=0x7f090082;
        public static final int eval_reason_two_pic=0x7f090083;
        public static final int eval_send=0x7f090087;
        public static final int eval_tips=0x7f09007e;
        /**
         * fab_expand_menu_button, fab_label and selected_view take 0x7f09000c to 0x7f09000e,
         * filling the gap between the twelve-entry opening run and bottomUp.
         */
        public static final int fab_expand_menu_button=0x7f09000c;
        public static final int fab_label=0x7f09000d;
        public static final int fragment_mine_name=0x7f0901b0;
        public static final int fullscreen=0x7f09001d;
        /**
         * gridView (0x7f0901d2) and gridview (0x7f090153) differ only in letter case; Java treats
         * them as two fields, so a slip in case still compiles and picks the other handle.
         */
        public static final int gridView=0x7f0901d2;
        public static final int gridview=0x7f090153;
        public static final int guide=0x7f09018f;
        public static final int handInComment=0x7f090151;
        public static final int head_arrowImageView=0x7f0901ff;
        public static final int head_contentLayout=0x7f0901fe;
        public static final int head_progressBar=0x7f090200;
        public static final int head_tipsTextView=0x7f090201;
        /**
         * Same name as Color2.header and Drawable2.header, each with its own value.
         */
        public static final int header=0x7f09020a;
        public static final int home_query=0x7f09017b;
        public static final int homepage_company_list=0x7f090180;
        public static final int homepage_company_list_wai=0x7f09017f;
        public static final int homepage_contact_list=0x7f0901cb;
        /**
         * homepage_contact_red is 0x7f090030, well apart from most homepage_ values, which lie
         * between 0x7f09017a and 0x7f090190; homepage_pay to homepage_pay_img (0x7f09008c to
         * 0x7f09008e) also sit outside that range.
         */
        public static final int homepage_contact_red=0x7f090030;
        public static final int homepage_fast_pay=0x7f090181;
        public static final int homepage_guide=0x7f090190;
        public static final int homepage_location=0x7f09017e;
        public static final int homepage_map=0x7f09017c;
        public static final int homepage_map_pic=0x7f09017d;
        public static final int homepage_pay=0x7f09008c;
        public static final int homepage_pay_img=0x7f09008e;
        public static final int homepage_pay_scan=0x7f09008d;
        public static final int homepage_rapid=0x7f090182;
        public static final int homepage_rapid_cancel=0x7f090187;
        public static final int homepage_rapid_courier=0x7f090184;
        public static final int homepage_rapid_courier_head=0x7f090185;
        public static final int homepage_rapid_courier_name=0x7f090186;
        public static final int homepage_rapid_hold=0x7f090183;
        public static final int homepage_rapid_line=0x7f090188;
        public static final int homepage_rapid_no_line=0x7f09018a;
        public static final int homepage_rapid_receive=0x7f090189;
        public static final int homepage_show_menu=0x7f09017a;
        public static final int ibMLLocate=0x7f0901e5;
        public static final int icon=0x7f090100;
        public static final int image=0x7f0900cf;
        /**
         * imageView (0x7f0900f8), imageView1 (0x7f0900a4) and imageView2 (0x7f0900a7) are not
         * consecutive; the numbered two sit inside the postage_ block.
         */
        public static final int imageView=0x7f0900f8;
        public static final int imageView1=0x7f0900a4;
        public static final int imageView2=0x7f0900a7;
        public static final int import_back=0x7f09006f;
        public static final int import_layout=0x7f090070;
        public static final int import_username=0x7f090071;
        public static final int import_username_login=0x7f090072;
        public static final int import_webview=0x7f090073;
        public static final int indexer_layout=0x7f090108;
        public static final int indicator=0x7f09007a;
        public static final int infowindow_company=0x7f0901d6;
        public static final int infowindow_image=0x7f0901d3;
        public static final int infowindow_list=0x7f0901d7;
        public static final int infowindow_name=0x7f0901d5;
        public static final int infowindow_text=0x7f0901d4;
        public static final int infowondow_list_height=0x7f0901d8;
        public static final int input=0x7f090152;
        public static final int input_cancel=0x7f0901da;
        public static final int input_number=0x7f0901d9;
        public static final int input_submit=0x7f0901db;
        public static final int ivLocationTip=0x7f0901e4;
        public static final int ivMLISelected=0x7f0901ed;
        public static final int ivMLPLoading=0x7f0901e6;
        public static final int iv_emoticons_checked=0x7f09015c;
        public static final int iv_emoticons_normal=0x7f09015b;
        public static final int iv_expression=0x7f09020c;
        public static final int iv_sendPicture=0x7f09021c;
        public static final int iv_unread_voice=0x7f090227;
        public static final int iv_userhead=0x7f090211;
        public static final int iv_voice=0x7f090225;
        public static final int jia=0x7f090177;
        public static final int jian=0x7f090175;
        public static final int launch_product_query=0x7f090006;
        public static final int lay_down=0x7f090017;
        public static final int layout=0x7f09010f;
        public static final int layout1=0x7f090038;
        public static final int left=0x7f090014;
        public static final int leftToRight=0x7f090010;
        public static final int left_button=0x7f090125;
        public static final int left_mask=0x7f0900af;
        public static final int line=0x7f09007b;
        /**
         * list (0x7f09016a) and listview (0x7f09016e) are separate handles four apart.
         */
        public static final int list=0x7f09016a;
        public static final int list_item_layout=0x7f090205;
        public static final int listview=0x7f09016e;
        public static final int llLocationTipMain=0x7f0901e3;
        public static final int llMLMain=0x7f0901e1;
        public static final int ll_btn_container=0x7f090162;
        public static final int ll_click_area=0x7f09021f;
        public static final int ll_face_container=0x7f090160;
        public static final int ll_file_container=0x7f090213;
        public static final int ll_group=0x7f09020e;
        public static final int ll_loading=0x7f09021d;
        public static final int ll_location=0x7f09022a;
        public static final int ll_menu=0x7f09010c;
        /**
         * Str.loading (0x7f0a0069) shares this name but not its value.
         */
        public static final int loading=0x7f090231;
        public static final int loading_layout=0x7f0900d1;
        public static final int locationList=0x7f09002d;
        public static final int logic_public=0x7f090075;
        public static final int logicinfo_no_msg=0x7f090192;
        public static final int logics_body=0x7f090079;
        public static final int logisitics_query_listview=0x7f0901a2;
        public static final int logistic_no_info=0x7f0901a4;
        public static final int logistics_info_back=0x7f090076;
        public static final int logistics_info_list=0x7f090191;
        public static final int logistics_load=0x7f090193;
        public static final int logistics_query_cancel=0x7f09019c;
        public static final int logistics_query_info_list=0x7f09019f;
        public static final int logistics_query_item_image=0x7f0901dd;
        public static final int logistics_query_item_name=0x7f0901de;
        public static final int logistics_query_item_number=0x7f0901df;
        public static final int logistics_query_match_list=0x7f0901a1;
        public static final int logistics_query_number=0x7f09019d;
        public static final int logistics_query_number_clear=0x7f09019e;
        public static final int logistics_query_other=0x7f0901a3;
        public static final int logistics_xlistview=0x7f0901a0;
        public static final int lvMLCityPoi=0x7f0901e9;
        public static final int lvPoiList=0x7f0901e7;
        public static final int mMapView=0x7f0901e2;
        public static final int mainView=0x7f0900e2;
        public static final int manual_input_order=0x7f0900f4;
        public static final int margin=0x7f09001e;
        public static final int marker_head=0x7f0901f9;
        public static final int marker_head_2=0x7f0901fb;
        public static final int marker_hide_image=0x7f0901fa;
        /**
         * Layout.menu_frame is 0x7f03004f, a different handle from this one.
         */
        public static final int menu_frame=0x7f0901ee;
        public static final int message=0x7f090135;
        public static final int mic_image=0x7f09016c;
        public static final int mine_about=0x7f0901c7;
        public static final int mine_bill=0x7f0901bd;
        public static final int mine_bill_left=0x7f0901be;
        public static final int mine_company=0x7f0901c6;
        public static final int mine_contact_red=0x7f0901b7;
        public static final int mine_coupon=0x7f0901bb;
        public static final int mine_coupon_left=0x7f0901bc;
        public static final int mine_distribution=0x7f0901b8;
        public static final int mine_distribution_left=0x7f0901b9;
        public static final int mine_fast=0x7f0901b1;
        public static final int mine_fast_left=0x7f0901b2;
        public static final int mine_head=0x7f0901ae;
        public static final int mine_is_updata=0x7f0901c4;
        public static final int mine_main=0x7f0901ad;
        public static final int mine_modify_name=0x7f0901af;
        public static final int mine_more=0x7f0901c0;
        public static final int mine_more_left=0x7f0901c1;
        public static final int mine_score=0x7f0901ba;
        public static final int mine_select=0x7f0901b3;
        public static final int mine_select_left=0x7f0901b4;
        public static final int mine_share=0x7f0901bf;
        public static final int mine_talk=0x7f0901b5;
        public static final int mine_talk_left=0x7f0901b6;
        public static final int mine_update=0x7f0901c3;
        public static final int mine_xieyi=0x7f0901c5;
        public static final int mini=0x7f090019;
        public static final int money=0x7f090179;
        public static final int more=0x7f09015f;
        public static final int more_back=0x7f0901c2;
        public static final int more_exit=0x7f0901c8;
        public static final int msg_state=0x7f090209;
        public static final int msg_status=0x7f090228;
        public static final int name=0x7f09014b;
        public static final int name_layout=0x7f0900ff;
        public static final int negativeButton=0x7f090137;
        public static final int none=0x7f09001f;
        public static final int normal=0x7f09001a;
        /**
         * notificationImage, notificationTitle, notificationPercent and notificationProgress run
         * 0x7f0901f2 to 0x7f0901f5 in that order, followed by notify_icon, tv and pb up to
         * 0x7f0901f8.
         */
        public static final int notificationImage=0x7f0901f2;
        public static final int notificationPercent=0x7f0901f4;
        public static final int notificationProgress=0x7f0901f5;
        public static final int notificationTitle=0x7f0901f3;
        public static final int notify_icon=0x7f0901f6;
        public static final int order_submit=0x7f090132;
        public static final int order_wrong=0x7f090131;
        public static final int pay_money=0x7f090143;
        public static final int pb=0x7f0901f8;
        public static final int pb_load_local=0x7f0900d0;
        public static final int pb_load_more=0x7f090169;
        public static final int pb_sending=0x7f090214;
        public static final int percentage=0x7f09021e;
        public static final int person_name=0x7f09014c;
        public static final int phone=0x7f090037;
        public static final int position_item_address=0x7f0901fc;
        public static final int position_item_choose=0x7f0901fd;
        public static final int position_list=0x7f09002e;
        public static final int positiveButton=0x7f090138;
        public static final int postage_back=0x7f090089;
        public static final int postage_choose_back=0x7f09003f;
        public static final int postage_company=0x7f090097;
        public static final int postage_company_name=0x7f090098;
        public static final int postage_conpou=0x7f09009a;
        public static final int postage_coupon_money=0x7f09009c;
        public static final int postage_disk=0x7f09009f;
        public static final int postage_disk_name=0x7f0900a0;
        public static final int postage_dist_money=0x7f0900a2;
        public static final int postage_dist_number=0x7f0900a1;
        public static final int postage_down_info=0x7f090094;
        public static final int postage_down_pay=0x7f09008f;
        public static final int postage_down_phone=0x7f09008b;
        public static final int postage_exp_no=0x7f09009e;
        public static final int postage_expno=0x7f09009d;
        public static final int postage_head=0x7f090088;
        public static final int postage_head_line=0x7f09008a;
        public static final int postage_money=0x7f090092;
        public static final int postage_money_edit=0x7f090099;
        public static final int postage_name=0x7f090096;
        public static final int postage_old=0x7f090095;
        public static final int postage_pay=0x7f090090;
        public static final int postage_phone_line=0x7f090093;
        /**
         * postage_wx (0x7f0900a6) and postage_wx_select (0x7f0900a8) bracket imageView2 at
         * 0x7f0900a7, just as postage_zfb and postage_zfb_select (0x7f0900a3, 0x7f0900a5) bracket
         * imageView1.
         */
        public static final int postage_wx=0x7f0900a6;
        public static final int postage_wx_select=0x7f0900a8;
        public static final int postage_yuan=0x7f09009b;
        public static final int postage_yuan1=0x7f090091;
        public static final int postage_zfb=0x7f0900a3;
        public static final int postage_zfb_select=0x7f0900a5;
        public static final int preview_view=0x7f0900f0;
        /**
         * Style.progress (0x7f060007) shares this name but not its value.
         */
        public static final int progress=0x7f090133;
        public static final int progressBar=0x7f0900d2;
        public static final int progress_frame=0x7f09022f;
        public static final int promoter_frame=0x7f09022e;
        public static final int pull_out=0x7f090018;
        public static final int qr_light=0x7f0900b2;
        public static final int qr_scann=0x7f0900b1;
        public static final int query_back=0x7f090196;
        public static final int query_category=0x7f090199;
        public static final int query_choose_send=0x7f0901ac;
        public static final int query_choose_send_sanjiao=0x7f0901a9;
        public static final int query_choose_sign=0x7f0901ab;
        public static final int query_choose_sign_sanjiao=0x7f0901a8;
        public static final int query_choose_unsign=0x7f0901aa;
        public static final int query_choose_unsign_sanjiao=0x7f0901a7;
        public static final int query_gif=0x7f0901a5;
        public static final int query_line=0x7f09019b;
        public static final int query_menu=0x7f090195;
        public static final int query_menu_re=0x7f090194;
        public static final int query_receipt_add=0x7f0900b3;
        public static final int query_taobao=0x7f09019a;
        public static final int query_title_choose=0x7f090197;
        public static final int query_title_name=0x7f090198;
        public static final int query_up_choose=0x7f0901a6;
        public static final int quit=0x7f090007;
        public static final int rapid_address=0x7f0900c0;
        public static final int rapid_back=0x7f0900be;
        public static final int rapid_chat=0x7f0900bd;
        public static final int rapid_chat_back=0x7f0900ba;
        public static final int rapid_chat_phone=0x7f0900bc;
        public static final int rapid_chat_tips=0x7f09018b;
        public static final int rapid_chat_title=0x7f0900bb;
        public static final int rapid_company=0x7f0900c1;
        public static final int rapid_company_arrow=0x7f0900c3;
        public static final int rapid_company_name=0x7f0900c2;
        public static final int rapid_high_options=0x7f0900c7;
        public static final int rapid_phone=0x7f09018c;
        public static final int rapid_submit=0x7f0900bf;
        public static final int rapid_type=0x7f0900c4;
        public static final int rapid_type_arrow=0x7f0900c6;
        public static final int rapid_type_name=0x7f0900c5;
        public static final int rapid_volume=0x7f0900c8;
        public static final int rapid_volume_name=0x7f0900c9;
        public static final int rapid_weight=0x7f0900ca;
        public static final int rapid_weight_name=0x7f0900cb;
        public static final int rapid_xs_pay=0x7f09018e;
        public static final int rapid_xx_pay=0x7f09018d;
        public static final int ratingBar1=0x7f09014f;
        /**
         * Each _bg handle precedes its plain handle, and the four pairs run four, one, two, three
         * from 0x7f090128 to 0x7f09012f.
         */
        public static final int reason_four=0x7f090129;
        public static final int reason_four_bg=0x7f090128;
        public static final int reason_one=0x7f09012b;
        public static final int reason_one_bg=0x7f09012a;
        public static final int reason_three=0x7f09012f;
        public static final int reason_three_bg=0x7f09012e;
        public static final int reason_two=0x7f09012d;
        public static final int reason_two_bg=0x7f09012c;
        public static final int receipt_head=0x7f0900b4;
        public static final int receipt_info=0x7f0900b5;
        public static final int receipt_time=0x7f0900b6;
        public static final int receive_info_delete=0x7f090116;
        public static final int receive_info_statue=0x7f0901dc;
        public static final int recorder_start=0x7f090203;
        public static final int recorder_stop=0x7f090204;
        public static final int recording_container=0x7f09016b;
        public static final int recording_hint=0x7f09016d;
        public static final int restart_preview=0x7f090008;
        public static final int return_scan_result=0x7f090009;
        public static final int right=0x7f090015;
        public static final int rightToLeft=0x7f090011;
        public static final int right_button=0x7f090127;
        public static final int right_mask=0x7f0900b0;
        public static final int rlMLPIItem=0x7f0901ea;
        public static final int rl_bottom=0x7f090155;
        public static final int rl_picture=0x7f09022b;
        public static final int root_layout=0x7f09004b;
        public static final int row_rec_location=0x7f090218;
        public static final int row_recv_pic=0x7f09021b;
        public static final int search_book_contents_failed=0x7f09000a;
        public static final int search_book_contents_succeeded=0x7f09000b;
        public static final int section_toast_layout=0x7f090109;
        public static final int section_toast_text=0x7f09010a;
        public static final int selected_view=0x7f09000e;
        public static final int send_address_details=0x7f090172;
        public static final int sentExpID=0x7f09014d;
        public static final int service_back=0x7f0900cc;
        public static final int signature=0x7f09020b;
        public static final int simple_item_0=0x7f0900e5;
        public static final int simple_item_1=0x7f0900e6;
        /**
         * Layout.slidingmenumain (0x7f03006c) has the same name with a different value.
         */
        public static final int slidingmenumain=0x7f09022c;
        public static final int sms_cancel=0x7f0900de;
        public static final int sms_phone=0x7f0900e0;
        public static final int sort_key=0x7f0900fe;
        public static final int sort_key_layout=0x7f0900fd;
        public static final int status_msg=0x7f090230;
        public static final int submit=0x7f0901e0;
        public static final int surfaceview=0x7f090202;
        public static final int swipe=0x7f09010b;
        public static final int talkLayout=0x7f090168;
        public static final int talk_back=0x7f0901c9;
        public static final int talk_no_info=0x7f0901ca;
        public static final int text1=0x7f090056;
        public static final int textView=0x7f0900d3;
        public static final int time=0x7f090208;
        public static final int timestamp=0x7f090210;
        /**
         * Drawable2.title (0x7f0201f6) shares this name; the values differ.
         */
        public static final int title=0x7f090029;
        public static final int title_layout=0x7f090106;
        public static final int title_text=0x7f090107;
        public static final int toast_content=0x7f09023a;
        public static final int toast_face=0x7f090239;
        public static final int top=0x7f090016;
        public static final int topDown=0x7f090012;
        public static final int top_bar=0x7f09004c;
        public static final int top_mask=0x7f0900ab;
        public static final int topright=0x7f090077;
        public static final int trans=0x7f09023b;
        /**
         * Drawable2.trash is 0x7f0201fe, a different handle.
         */
        public static final int trash=0x7f09010d;
        public static final int tv=0x7f0901f7;
        public static final int tvLoad=0x7f090134;
        public static final int tvMLIPoiAddress=0x7f0901ec;
        public static final int tvMLIPoiName=0x7f0901eb;
        public static final int tv_ack=0x7f090229;
        public static final int tv_chatcontent=0x7f09021a;
        public static final int tv_file_name=0x7f090215;
        public static final int tv_file_size=0x7f090216;
        public static final int tv_file_state=0x7f090217;
        public static final int tv_groupName=0x7f09020f;
        public static final int tv_length=0x7f090226;
        public static final int tv_location=0x7f090219;
        public static final int tv_userid=0x7f090212;
        public static final int umeng_common_icon_view=0x7f09023c;
        public static final int umeng_common_notification=0x7f090240;
        public static final int umeng_common_notification_controller=0x7f09023d;
        public static final int umeng_common_progress_bar=0x7f090243;
        public static final int umeng_common_progress_text=0x7f090242;
        public static final int umeng_common_rich_notification_cancel=0x7f09023f;
        public static final int umeng_common_rich_notification_continue=0x7f09023e;
        public static final int umeng_common_title=0x7f090241;
        public static final int umeng_update_content=0x7f090247;
        public static final int umeng_update_frame=0x7f090244;
        public static final int umeng_update_id_cancel=0x7f090249;
        public static final int umeng_update_id_check=0x7f090248;
        public static final int umeng_update_id_close=0x7f090246;
        public static final int umeng_update_id_ignore=0x7f09024b;
        public static final int umeng_update_id_ok=0x7f09024a;
        public static final int umeng_update_wifi_indicator=0x7f090245;
        public static final int unread_msg_number=0x7f090207;
        public static final int up=0x7f09001c;
        public static final int upload_album=0x7f09024d;
        public static final int upload_cancel=0x7f09024e;
        public static final int upload_photograph=0x7f09024c;
        public static final int user_state=0x7f09020d;
        public static final int vPager=0x7f090161;
        public static final int video_data_area=0x7f0900fa;
        public static final int video_icon=0x7f0900f9;
        public static final int viewPager=0x7f090059;
        public static final int viewfinder_view=0x7f0900f1;
        public static final int webView=0x7f0900ce;
        public static final int weight=0x7f090176;
        public static final int wel_bg=0x7f0901cc;
        /**
         * wel_guide_one, wel_guide_two and wel_guide_three hold 0x7f0901cf, 0x7f0901d0 and
         * 0x7f0901d1 in number order, though the lines list one, three, two; wel_bg, wel_icon and
         * welcome_btn sit just below at 0x7f0901cc to 0x7f0901ce.
         */
        public static final int wel_guide_one=0x7f0901cf;
        public static final int wel_guide_three=0x7f0901d1;
        public static final int wel_guide_two=0x7f0901d0;
        public static final int wel_icon=0x7f0901cd;
        public static final int welcome_btn=0x7f0901ce;
        /**
         * wheel1 and wheel2 are consecutive, 0x7f090251 and 0x7f090252.
         */
        public static final int wheel1=0x7f090251;
        public static final int wheel2=0x7f090252;
        public static final int wuliu_dian=0x7f0900d4;
        public static final int wuliu_dian_red=0x7f0900d5;
        /**
         * The xlistview_footer_ handles take 0x7f090253 to 0x7f090255 (content, progressbar, hint)
         * and the header ones 0x7f090256 to 0x7f09025b (content, text, hint, time, arrow,
         * progressbar).
         */
        public static final int xlistview_footer_content=0x7f090253;
        public static final int xlistview_footer_hint_textview=0x7f090255;
        public static final int xlistview_footer_progressbar=0x7f090254;
        public static final int xlistview_header_arrow=0x7f09025a;
        public static final int xlistview_header_content=0x7f090256;
        public static final int xlistview_header_hint_textview=0x7f090258;
        public static final int xlistview_header_progressbar=0x7f09025b;
        public static final int xlistview_header_text=0x7f090257;
        public static final int xlistview_header_time=0x7f090259;
    }

    /**
     * 123 handles from activity_about at 0x7f030000 to xlistview_header at 0x7f03007a, one apart
     * and in declaration order, so each value is 0x7f030000 plus the entry's position minus one;
     * pay_result, the 85th entry, is 0x7f030054.
     */
    public static final class Layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_add_receipt=0x7f030001;
        public static final int activity_baidumap=0x7f030002;
        public static final int activity_bill=0x7f030003;
        public static final int activity_chat=0x7f030004;
        public static final int activity_choose_coupon=0x7f030005;
        public static final int activity_company=0x7f030006;
        public static final int activity_coupon=0x7f030007;
        public static final int activity_coupon_make=0x7f030008;
        public static final int activity_detail=0x7f030009;
        public static final int activity_disk_pay=0x7f03000a;
        public static final int activity_dist_list=0x7f03000b;
        public static final int activity_enroll=0x7f03000c;
        public static final int activity_import=0x7f03000d;
        public static final int activity_kd=0x7f03000e;
        public static final int activity_logic=0x7f03000f;
        public static final int activity_logicinfo=0x7f030010;
        public static final int activity_logistatic=0x7f030011;
        public static final int activity_notify_friend=0x7f030012;
        public static final int activity_postage=0x7f030013;
        public static final int activity_qr_scan=0x7f030014;
        public static final int activity_query_receipt=0x7f030015;
        public static final int activity_rapid_chat=0x7f030016;
        public static final int activity_rapid_express=0x7f030017;
        public static final int activity_service_agreement=0x7f030018;
        public static final int activity_show_big_image=0x7f030019;
        public static final int activity_show_file=0x7f03001a;
        public static final int activity_welcome=0x7f03001b;
        public static final int add_receipt_item=0x7f03001c;
        /**
         * alert_dialog and alert_sms_dialog are consecutive, 0x7f03001d and 0x7f03001e.
         */
        public static final int alert_dialog=0x7f03001d;
        public static final int alert_sms_dialog=0x7f03001e;
        public static final int alipay=0x7f03001f;
        public static final int alipay_title=0x7f030020;
        public static final int apptheme_tab_indicator_holo=0x7f030021;
        public static final int auto_complete_item=0x7f030022;
        public static final int bill_item=0x7f030023;
        public static final int camera=0x7f030024;
        public static final int chat_list_foot=0x7f030025;
        public static final int choose_coupon_item=0x7f030026;
        public static final int choose_griditem=0x7f030027;
        public static final int commom_back_btn=0x7f030028;
        public static final int company_item=0x7f030029;
        public static final int company_main=0x7f03002a;
        public static final int contact_list_item=0x7f03002b;
        /**
         * Id.content_frame (0x7f090074) shares this name but not its value.
         */
        public static final int content_frame=0x7f03002c;
        /**
         * Five context_menu_for_ handles, image through voice, hold 0x7f03002d to 0x7f030031.
         */
        public static final int context_menu_for_image=0x7f03002d;
        public static final int context_menu_for_location=0x7f03002e;
        public static final int context_menu_for_text=0x7f03002f;
        public static final int context_menu_for_video=0x7f030030;
        public static final int context_menu_for_voice=0x7f030031;
        public static final int coupon_item=0x7f030032;
        /**
         * dialog_alert to dialog_normal_layout run 0x7f030033 to 0x7f030037 in listing order.
         */
        public static final int dialog_alert=0x7f030033;
        public static final int dialog_cancel_order=0x7f030034;
        public static final int dialog_layout=0x7f030035;
        public static final int dialog_layout_juhuan=0x7f030036;
        public static final int dialog_normal_layout=0x7f030037;
        public static final int dist_list_itme=0x7f030038;
        public static final int evaluate_main=0x7f030039;
        public static final int expno_input=0x7f03003a;
        public static final int expression_gridview=0x7f03003b;
        public static final int fragment_chat=0x7f03003c;
        public static final int fragment_distribution=0x7f03003d;
        public static final int fragment_homepage=0x7f03003e;
        public static final int fragment_logistics=0x7f03003f;
        public static final int fragment_logistics_query=0x7f030040;
        public static final int fragment_mine=0x7f030041;
        public static final int fragment_more=0x7f030042;
        public static final int fragment_talk=0x7f030043;
        public static final int fragment_wel=0x7f030044;
        public static final int image_grid_fragment=0x7f030045;
        public static final int infowindow=0x7f030046;
        public static final int infowindow_duo=0x7f030047;
        public static final int infowindow_list=0x7f030048;
        public static final int input_dialog=0x7f030049;
        public static final int list_item=0x7f03004a;
        public static final int logistatic_item=0x7f03004b;
        public static final int logistics_query_item=0x7f03004c;
        public static final int mapview_location_poi=0x7f03004d;
        public static final int mapview_location_poi_lv_item=0x7f03004e;
        public static final int menu_frame=0x7f03004f;
        public static final int message_dialog=0x7f030050;
        public static final int my_location=0x7f030051;
        public static final int notification_item=0x7f030052;
        public static final int notify_view=0x7f030053;
        public static final int pay_result=0x7f030054;
        /**
         * pop_marker_layout and pop_marker_layout_2 are 0x7f030055 and 0x7f030056.
         */
        public static final int pop_marker_layout=0x7f030055;
        public static final int pop_marker_layout_2=0x7f030056;
        public static final int position_list_item=0x7f030057;
        public static final int pull_refresh_listview_header=0x7f030058;
        public static final int recorder_activity=0x7f030059;
        public static final int row_chat_history=0x7f03005a;
        public static final int row_contact=0x7f03005b;
        public static final int row_expression=0x7f03005c;
        public static final int row_invite_msg=0x7f03005d;
        /**
         * row_received_file to row_received_voice take 0x7f03005e to 0x7f030063, and the row_sent_
         * forms of the same six kinds take 0x7f030064 to 0x7f030069, so each sent handle is its
         * received one + 6, e.g. row_sent_picture 0x7f030067 = row_received_picture 0x7f030061 +
         * 6.
         */
        public static final int row_received_file=0x7f03005e;
        public static final int row_received_location=0x7f03005f;
        public static final int row_received_message=0x7f030060;
        public static final int row_received_picture=0x7f030061;
        public static final int row_received_video=0x7f030062;
        public static final int row_received_voice=0x7f030063;
        public static final int row_sent_file=0x7f030064;
        public static final int row_sent_location=0x7f030065;
        public static final int row_sent_message=0x7f030066;
        public static final int row_sent_picture=0x7f030067;
        public static final int row_sent_video=0x7f030068;
        public static final int row_sent_voice=0x7f030069;
        public static final int showvideo_activity=0x7f03006a;
        public static final int slide_user=0x7f03006b;
        public static final int slidingmenumain=0x7f03006c;
        public static final int tb_munion_aditem=0x7f03006d;
        public static final int tb_munion_adview=0x7f03006e;
        public static final int time_dialog=0x7f03006f;
        public static final int toast=0x7f030070;
        public static final int trans_layout=0x7f030071;
        public static final int umeng_common_download_notification=0x7f030072;
        public static final int umeng_update_dialog=0x7f030073;
        public static final int upload_mode=0x7f030074;
        public static final int view_company=0x7f030075;
        /**
         * wheelview_main, wheelview_main_two and wheelview_rapid hold 0x7f030076 to 0x7f030078,
         * followed by the two xlistview_ handles.
         */
        public static final int wheelview_main=0x7f030076;
        public static final int wheelview_main_two=0x7f030077;
        public static final int wheelview_rapid=0x7f030078;
        public static final int xlistview_footer=0x7f030079;
        public static final int xlistview_header=0x7f03007a;
    }

    /**
     * Three handles, 0x7f050000 to 0x7f050002, one per line in declaration order. company here
     * (0x7f050001) is not Id.company (0x7f09014e); the names live in different nested classes and
     * need qualifying.
     */
    public static final class Raw {
        public static final int beep=0x7f050000;
        public static final int company=0x7f050001;
        public static final int realm_properties=0x7f050002;
    }

    /**
     * Handles sharing the 0x7f0a upper half, from app_name at 0x7f0a0000 up to 0x7f0a00f8;
     * capitalised names come first in the listing and values follow their own order, so about_me
     * at 0x7f0a0062 is listed right before activity_main_toast_fmt at 0x7f0a000a.
     */
    public static final class Str {
        /**
         * The fourteen capitalised names that open this listing fill 0x7f0a00eb to 0x7f0a00f8 with
         * no gap, though their lines shuffle that order.
         */
        public static final int UMAppUpdate=0x7f0a00f3;
        public static final int UMBreak_Network=0x7f0a00eb;
        public static final int UMDialog_InstallAPK=0x7f0a00f7;
        public static final int UMGprsCondition=0x7f0a00f1;
        public static final int UMIgnore=0x7f0a00f5;
        public static final int UMNewVersion=0x7f0a00ed;
        public static final int UMNotNow=0x7f0a00f4;
        public static final int UMTargetSize=0x7f0a00f0;
        public static final int UMToast_IsUpdating=0x7f0a00f6;
        public static final int UMUpdateCheck=0x7f0a00f8;
        public static final int UMUpdateContent=0x7f0a00ee;
        public static final int UMUpdateNow=0x7f0a00f2;
        public static final int UMUpdateSize=0x7f0a00ef;
        public static final int UMUpdateTitle=0x7f0a00ec;
        public static final int about_me=0x7f0a0062;
        public static final int activity_main_toast_fmt=0x7f0a000a;
        public static final int add_a_receipt=0x7f0a0042;
        public static final int add_receipt=0x7f0a00ac;
        public static final int again_press_exit=0x7f0a008a;
        public static final int agreement_register=0x7f0a0083;
        /**
         * Lowest value in the group; hello_world, empty, open and save follow at 0x7f0a0001 to
         * 0x7f0a0004.
         */
        public static final int app_name=0x7f0a0000;
        public static final int application_error=0x7f0a00c1;
        public static final int attach_file=0x7f0a0013;
        public static final int attach_location=0x7f0a0012;
        public static final int attach_picture=0x7f0a0011;
        public static final int attach_smile=0x7f0a0010;
        /**
         * attach_take_pic (0x7f0a000e) and attach_smile (0x7f0a0010) are separated by button_send
         * at 0x7f0a000f, and attach_picture, attach_location and attach_file follow at 0x7f0a0011
         * to 0x7f0a0013.
         */
        public static final int attach_take_pic=0x7f0a000e;
        public static final int back=0x7f0a0040;
        public static final int ban_is_new=0x7f0a00d0;
        public static final int bank=0x7f0a0073;
        public static final int button_add=0x7f0a0033;
        public static final int button_cancel=0x7f0a0030;
        public static final int button_logout=0x7f0a0023;
        public static final int button_pushtotalk=0x7f0a000d;
        public static final int button_save=0x7f0a0031;
        public static final int button_search=0x7f0a0032;
        public static final int button_send=0x7f0a000f;
        public static final int button_uploadlog=0x7f0a0024;
        /**
         * Id.cancel (0x7f09005d) shares this name but not its value.
         */
        public static final int cancel=0x7f0a0051;
        public static final int cancel_install_alipay=0x7f0a0058;
        public static final int cancel_install_msp=0x7f0a0057;
        public static final int cancel_reason=0x7f0a006f;
        public static final int cannot_delete=0x7f0a00c5;
        public static final int cannot_open_lignt=0x7f0a00d8;
        public static final int check=0x7f0a00a5;
        public static final int check_new_ban=0x7f0a00cf;
        public static final int choose_address=0x7f0a0063;
        public static final int choose_company=0x7f0a00af;
        public static final int choose_coupon=0x7f0a0077;
        public static final int choose_pay_mode=0x7f0a00da;
        public static final int choose_pick_time=0x7f0a00b1;
        public static final int choose_range=0x7f0a00b0;
        public static final int choose_service_time=0x7f0a00b2;
        public static final int choose_volume=0x7f0a00b3;
        public static final int choose_weight=0x7f0a00b4;
        public static final int clear_all_records=0x7f0a0027;
        public static final int clear_records=0x7f0a0026;
        public static final int code_error=0x7f0a0082;
        public static final int code_remaining=0x7f0a007b;
        public static final int company_list=0x7f0a00a0;
        public static final int complete_order=0x7f0a0078;
        public static final int confirm_forward_to=0x7f0a0038;
        public static final int confirm_resend=0x7f0a001e;
        public static final int confirm_the_delivery_address=0x7f0a0043;
        public static final int confirm_title=0x7f0a004f;
        public static final int connect_conflict=0x7f0a003e;
        public static final int connect_failuer_toast=0x7f0a001f;
        public static final int content_description_icon=0x7f0a0052;
        public static final int continue_send=0x7f0a00be;
        public static final int copy=0x7f0a0021;
        public static final int copy_message=0x7f0a0019;
        public static final int copyright=0x7f0a0060;
        public static final int copyright_down=0x7f0a0061;
        public static final int coupon_use_success=0x7f0a007a;
        public static final int courier_send_new_message=0x7f0a0097;
        public static final int courise_dan_wait=0x7f0a00cb;
        public static final int de_courier=0x7f0a00a8;
        public static final int default_address=0x7f0a0044;
        public static final int delete=0x7f0a001c;
        public static final int delete_message=0x7f0a0018;
        public static final int delete_success=0x7f0a00c4;
        public static final int delete_video=0x7f0a001b;
        public static final int delete_voice=0x7f0a001a;
        public static final int delivery_address=0x7f0a0066;
        public static final int dissolution_group_hint=0x7f0a003c;
        public static final int dist_list=0x7f0a0064;
        public static final int dist_money_not_null=0x7f0a00d9;
        public static final int down_fail=0x7f0a0007;
        public static final int down_sucess=0x7f0a0009;
        public static final int download=0x7f0a0055;
        public static final int download_fail=0x7f0a0056;
        public static final int download_sount=0x7f0a00c6;
        public static final int empty=0x7f0a0002;
        public static final int ensure=0x7f0a0050;
        /**
         * eval, eval_success and eval_fail hold 0x7f0a008b to 0x7f0a008d, success before fail
         * although fail is listed first.
         */
        public static final int eval=0x7f0a008b;
        public static final int eval_fail=0x7f0a008d;
        public static final int eval_success=0x7f0a008c;
        public static final int exit_group=0x7f0a003d;
        public static final int exit_group_hint=0x7f0a003b;
        /**
         * fail (0x7f0a009a) is followed by pay_fail, pay_success, pay_system_error and
         * pay_cancel_operation at 0x7f0a009b to 0x7f0a009e, with pay and pay_tips just before at
         * 0x7f0a0098 and 0x7f0a0099.
         */
        public static final int fail=0x7f0a009a;
        public static final int file=0x7f0a002f;
        public static final int file_download_fail=0x7f0a00c3;
        public static final int file_large=0x7f0a00bc;
        public static final int fils=0x7f0a00ae;
        public static final int forward=0x7f0a0022;
        public static final int gaga_pay_success=0x7f0a00a1;
        public static final int get_courier_info=0x7f0a00a6;
        public static final int get_ver_code=0x7f0a007d;
        public static final int give_up=0x7f0a0089;
        public static final int hello_world=0x7f0a0001;
        public static final int home_page=0x7f0a008f;
        public static final int hot=0x7f0a009f;
        public static final int hotel=0x7f0a0075;
        public static final int info_vague=0x7f0a00b6;
        public static final int insert_card=0x7f0a0006;
        public static final int install_alipay=0x7f0a005b;
        public static final int install_msp=0x7f0a005a;
        public static final int introduction=0x7f0a005f;
        public static final int is_downing=0x7f0a0008;
        public static final int know=0x7f0a0088;
        public static final int kuainiu=0x7f0a005d;
        public static final int kuainiukuaidi=0x7f0a005c;
        public static final int less_zero=0x7f0a00a2;
        public static final int load_location=0x7f0a00c7;
        /**
         * Id.loading (0x7f090231) shares this name but not its value.
         */
        public static final int loading=0x7f0a0069;
        public static final int loading_logistic_info=0x7f0a0047;
        public static final int location_fail=0x7f0a00c8;
        public static final int location_info_failure=0x7f0a0072;
        public static final int location_message=0x7f0a0029;
        public static final int location_prefix=0x7f0a002b;
        public static final int location_recv=0x7f0a0028;
        public static final int logistics_sign=0x7f0a0094;
        public static final int logout=0x7f0a0039;
        public static final int logout_hint=0x7f0a003a;
        public static final int message_tips=0x7f0a0092;
        public static final int move_up_to_cancel=0x7f0a0015;
        public static final int network_anomaly=0x7f0a0065;
        public static final int network_error_no_taobao=0x7f0a00d2;
        public static final int network_isnot_available=0x7f0a0035;
        public static final int network_unavailable=0x7f0a0020;
        public static final int new_user_look_coupon=0x7f0a0085;
        /**
         * nickname_error, nickname_modity_fail and nickname_modity_success run 0x7f0a00cc to
         * 0x7f0a00ce.
         */
        public static final int nickname_error=0x7f0a00cc;
        public static final int nickname_modity_fail=0x7f0a00cd;
        public static final int nickname_modity_success=0x7f0a00ce;
        public static final int no_courier_send=0x7f0a00b7;
        public static final int no_file=0x7f0a00bb;
        public static final int no_has_courise=0x7f0a00ca;
        public static final int no_look_message=0x7f0a0093;
        public static final int no_phone=0x7f0a00a7;
        public static final int no_sd_card=0x7f0a0090;
        public static final int no_sd_phone=0x7f0a00bd;
        public static final int not_pic=0x7f0a00ba;
        public static final int number_zimu_error=0x7f0a00d1;
        public static final int ok=0x7f0a000c;
        public static final int open=0x7f0a0003;
        public static final int order_cancel_success=0x7f0a0070;
        public static final int para_anomaly=0x7f0a00bf;
        public static final int parcel=0x7f0a00ad;
        public static final int pay=0x7f0a0098;
        public static final int pay_cancel_operation=0x7f0a009e;
        public static final int pay_fail=0x7f0a009b;
        public static final int pay_success=0x7f0a009c;
        public static final int pay_system_error=0x7f0a009d;
        public static final int pay_tips=0x7f0a0099;
        public static final int phone_error=0x7f0a0068;
        public static final int picture=0x7f0a002d;
        public static final int processing=0x7f0a0054;
        public static final int prompt=0x7f0a0025;
        public static final int raminder=0x7f0a00c0;
        /**
         * The four reason_ handles hold 0x7f0a006b to 0x7f0a006e in the order no_response,
         * price_reasonable, status_bad, negotiation, with cancel_reason and order_cancel_success
         * at 0x7f0a006f and 0x7f0a0070.
         */
        public static final int reason_courier_negotiation=0x7f0a006e;
        public static final int reason_courier_no_response=0x7f0a006b;
        public static final int reason_price_reasonable=0x7f0a006c;
        public static final int reason_status_bad=0x7f0a006d;
        public static final int receipt_add_success=0x7f0a0067;
        public static final int recoding_fail=0x7f0a0036;
        public static final int recording_video=0x7f0a002a;
        public static final int redo=0x7f0a0059;
        public static final int refresh=0x7f0a0053;
        public static final int register=0x7f0a0041;
        public static final int register_success=0x7f0a0084;
        public static final int release_to_cancel=0x7f0a0016;
        public static final int remark_info=0x7f0a0045;
        public static final int resend=0x7f0a001d;
        public static final int saomiao_fail=0x7f0a00d7;
        public static final int save=0x7f0a0004;
        public static final int scan_barcode=0x7f0a00a3;
        public static final int scan_money=0x7f0a00a4;
        public static final int scan_phone=0x7f0a007f;
        public static final int scan_sms_code=0x7f0a0080;
        public static final int scan_tips=0x7f0a0005;
        public static final int search_header=0x7f0a0034;
        /**
         * seconds is 0x7f0a007c, one above code_remaining at 0x7f0a007b.
         */
        public static final int seconds=0x7f0a007c;
        public static final int select_contacts=0x7f0a0037;
        public static final int send_fail=0x7f0a0017;
        public static final int send_goods_select=0x7f0a004e;
        public static final int send_location=0x7f0a0076;
        public static final int send_one_message=0x7f0a0096;
        public static final int send_place_empty=0x7f0a00b5;
        public static final int send_sound_need_sd=0x7f0a00b8;
        public static final int sms_fail_to_me=0x7f0a0079;
        public static final int sms_send_success=0x7f0a006a;
        public static final int sound_code=0x7f0a0086;
        public static final int sound_code_phone=0x7f0a0087;
        public static final int splash_screen=0x7f0a008e;
        public static final int start_recorder_video=0x7f0a00c2;
        public static final int submit=0x7f0a0046;
        public static final int supermarket=0x7f0a0074;
        public static final int taobao_fail=0x7f0a00d4;
        public static final int taobao_info_error=0x7f0a00d3;
        public static final int taobao_success=0x7f0a00d5;
        public static final int tb_munion_tip_download_prefix=0x7f0a00db;
        public static final int text_ack_msg=0x7f0a003f;
        public static final int time_less=0x7f0a00b9;
        public static final int title_alert=0x7f0a000b;
        public static final int try_again=0x7f0a00d6;
        /**
         * The fifteen lower-case handles on these lines fill 0x7f0a00dc to 0x7f0a00ea without gap,
         * and the capitalised run at the top starts directly after at 0x7f0a00eb.
         */
        public static final int umeng_common_action_cancel=0x7f0a00e0;
        public static final int umeng_common_action_continue=0x7f0a00df;
        public static final int umeng_common_action_info_exist=0x7f0a00dc;
        public static final int umeng_common_action_pause=0x7f0a00de;
        public static final int umeng_common_download_failed=0x7f0a00e6;
        public static final int umeng_common_download_finish=0x7f0a00e7;
        public static final int umeng_common_download_notification_prefix=0x7f0a00e1;
        public static final int umeng_common_icon=0x7f0a00ea;
        public static final int umeng_common_info_interrupt=0x7f0a00dd;
        public static final int umeng_common_network_break_alert=0x7f0a00e5;
        public static final int umeng_common_patch_finish=0x7f0a00e8;
        public static final int umeng_common_pause_notification_prefix=0x7f0a00e2;
        public static final int umeng_common_silent_download_finish=0x7f0a00e9;
        public static final int umeng_common_start_download_notification=0x7f0a00e3;
        public static final int umeng_common_start_patch_notification=0x7f0a00e4;
        public static final int unable_obtain_code=0x7f0a0081;
        public static final int upload_head_success=0x7f0a0091;
        public static final int user_agreement=0x7f0a007e;
        public static final int user_card=0x7f0a0014;
        public static final int userinfo_error_refresh_map=0x7f0a0071;
        public static final int version_number=0x7f0a005e;
        public static final int video=0x7f0a002e;
        public static final int voice=0x7f0a002c;
        public static final int weixin_loading=0x7f0a00a9;
        public static final int weixin_pay_fail=0x7f0a00aa;
        public static final int weixin_pay_unsupport=0x7f0a00ab;
        /**
         * Header normal, ready, loading and last_time hold 0x7f0a0048 to 0x7f0a004b, and the
         * footer normal and ready hints follow at 0x7f0a004c and 0x7f0a004d, so header handles
         * precede footer ones in value though the footer lines come first.
         */
        public static final int xlistview_footer_hint_normal=0x7f0a004c;
        public static final int xlistview_footer_hint_ready=0x7f0a004d;
        public static final int xlistview_header_hint_loading=0x7f0a004a;
        public static final int xlistview_header_hint_normal=0x7f0a0048;
        public static final int xlistview_header_hint_ready=0x7f0a0049;
        public static final int xlistview_header_last_time=0x7f0a004b;
        public static final int xx_pay=0x7f0a00c9;
        public static final int your_friend=0x7f0a0095;
    }

    /**
     * Sixty handles that fill 0x7f060000 to 0x7f06003b with no gap or repeat, listed by name, so
     * AppTheme at 0x7f060000 is the lowest value but not the first line.
     */
    public static final class Style {
        /**
         * AlertDialog (0x7f06003a) is separate from MyAlertDialog (0x7f06002f), Dialog
         * (0x7f060021) and NoticeDialog (0x7f060036).
         */
        public static final int AlertDialog=0x7f06003a;
        /**
         * Eight Anim handles run 0x7f060025 to 0x7f06002c in the order AnimFade, AnimFade2,
         * AnimBottom, AnimTop, AnimTop2, AnimHead, Anim_style, Anim_style2.
         */
        public static final int AnimBottom=0x7f060027;
        public static final int AnimFade=0x7f060025;
        public static final int AnimFade2=0x7f060026;
        public static final int AnimHead=0x7f06002a;
        public static final int AnimTop=0x7f060028;
        public static final int AnimTop2=0x7f060029;
        public static final int Anim_style=0x7f06002b;
        public static final int Anim_style2=0x7f06002c;
        /**
         * AnimationFade (0x7f060001) and AnimationUpdownFade (0x7f060002) are separate from
         * AnimFade at 0x7f060025.
         */
        public static final int AnimationFade=0x7f060001;
        public static final int AnimationUpdownFade=0x7f060002;
        /**
         * AppBaseTheme (0x7f060003), AppTheme (0x7f060000) and _AppTheme (0x7f06003b) are three
         * separate handles.
         */
        public static final int AppBaseTheme=0x7f060003;
        public static final int AppTheme=0x7f060000;
        /**
         * The nineteen names ending in AppTheme from EditTextAppTheme at 0x7f060008 to
         * SpinnerItemAppTheme at 0x7f06001a fill that range without a gap.
         */
        public static final int AutoCompleteTextViewAppTheme=0x7f060009;
        public static final int ButtonAppTheme=0x7f06000c;
        public static final int CheckBoxAppTheme=0x7f06000a;
        public static final int Dialog=0x7f060021;
        public static final int EditTextAppTheme=0x7f060008;
        public static final int HeadScale=0x7f060032;
        public static final int ImageButtonAppTheme=0x7f06000d;
        public static final int ListViewAppTheme=0x7f060018;
        public static final int ListViewAppTheme_White=0x7f060019;
        /**
         * MyDialogStyle, MyAlertDialog, MyDialogStyleBottom and MyDialogStyleTop run 0x7f06002e to
         * 0x7f060031 in that order.
         */
        public static final int MyAlertDialog=0x7f06002f;
        public static final int MyDialogStyle=0x7f06002e;
        public static final int MyDialogStyleBottom=0x7f060030;
        public static final int MyDialogStyleTop=0x7f060031;
        public static final int NoTitleBar=0x7f060004;
        public static final int NoTitleBarGuide=0x7f060005;
        public static final int NoticeDialog=0x7f060036;
        public static final int ProgressBarAppTheme=0x7f060012;
        public static final int RadioButtonAppTheme=0x7f06000b;
        public static final int RatingBarAppTheme=0x7f060014;
        public static final int RatingBarBigAppTheme=0x7f060015;
        public static final int RatingBarSmallAppTheme=0x7f060016;
        public static final int SeekBarAppTheme=0x7f060013;
        public static final int SpinnerAppTheme=0x7f06000e;
        public static final int SpinnerDropDownItemAppTheme=0x7f06000f;
        public static final int SpinnerItemAppTheme=0x7f06001a;
        public static final int SplashTheme=0x7f060006;
        public static final int TabAppTheme=0x7f060010;
        public static final int TabTextAppTheme=0x7f060011;
        public static final int ToggleAppTheme=0x7f060017;
        public static final int Transparent=0x7f060035;
        /**
         * The leading underscore places this line between the capitalised and lower-case names,
         * since the underscore (0x5F) sorts between them, and the field holds the group's highest
         * value.
         */
        public static final int _AppTheme=0x7f06003b;
        public static final int activityAnimation=0x7f060037;
        public static final int bottom_line_edit_text_style=0x7f060034;
        /**
         * chat_content_date_style, chat_text_name_style and chat_text_date_style hold 0x7f060022
         * to 0x7f060024 in that order.
         */
        public static final int chat_content_date_style=0x7f060022;
        public static final int chat_text_date_style=0x7f060024;
        public static final int chat_text_name_style=0x7f060023;
        public static final int devide_line_eee=0x7f060033;
        public static final int horizontal_slide=0x7f06002d;
        public static final int menu_labels_style=0x7f060038;
        /**
         * Id.progress (0x7f090133) shares this name but not its value.
         */
        public static final int progress=0x7f060007;
        public static final int roomRatingBar=0x7f060039;
        public static final int sdw_79351b=0x7f06001e;
        public static final int sdw_white=0x7f06001d;
        /**
         * The six text_ and sdw_ styles fill 0x7f06001b to 0x7f060020; text_15_ffffff_sdw is
         * 0x7f06001f and text_15_666666_sdw is 0x7f060020.
         */
        public static final int text_15_666666_sdw=0x7f060020;
        public static final int text_15_ffffff_sdw=0x7f06001f;
        public static final int text_16_666666=0x7f06001c;
        public static final int text_18_ffffff=0x7f06001b;
    }

    /**
     * Each int array lists Attr values in ascending order, and each scalar field named Array_attr
     * holds the position of Attr.attr in that array, so Array[Array_attr] equals Attr.attr for
     * every pair declared here. For example, SlidingMenu[SlidingMenu_fadeDegree] is
     * SlidingMenu[11], which is 0x7f010027, the value of Attr.fadeDegree. The index constants are
     * small positions, not 0x7f values, and repeat across arrays.
     */
    public static final class Styleable {
        /**
         * AddFloatingActionButton has one element, so AddFloatingActionButton[0] = 0x7f010013 =
         * Attr.fab_plusIconColor.
         */
        public static final int AddFloatingActionButton_fab_plusIconColor=0x00000000;
        /**
         * CircleImageView[1] = 0x7f010008 = Attr.border_color; it is index 1 because
         * border_width's lower value takes position 0.
         */
        public static final int CircleImageView_border_color=0x00000001;
        /**
         * CircleImageView[0] = 0x7f010007, the value of Attr.border_width.
         */
        public static final int CircleImageView_border_width=0x00000000;
        /**
         * FloatingActionButton[1] = 0x7f01000d = Attr.fab_colorDisabled.
         */
        public static final int FloatingActionButton_fab_colorDisabled=0x00000001;
        /**
         * FloatingActionButton[2] = 0x7f01000e = Attr.fab_colorNormal; these lines go by name, so
         * the indices read 1, 2, 0, 3, 4, 6, 5 down this block.
         */
        public static final int FloatingActionButton_fab_colorNormal=0x00000002;
        /**
         * FloatingActionButton[0] = 0x7f01000c = Attr.fab_colorPressed, the lowest value in that
         * array.
         */
        public static final int FloatingActionButton_fab_colorPressed=0x00000000;
        /**
         * FloatingActionButton[3] = 0x7f01000f = Attr.fab_icon.
         */
        public static final int FloatingActionButton_fab_icon=0x00000003;
        /**
         * FloatingActionButton[4] = 0x7f010010 = Attr.fab_size.
         */
        public static final int FloatingActionButton_fab_size=0x00000004;
        /**
         * FloatingActionButton[6] = 0x7f010012 = Attr.fab_stroke_visible, the array's last
         * element, so valid indices into this array run 0 to 6.
         */
        public static final int FloatingActionButton_fab_stroke_visible=0x00000006;
        /**
         * FloatingActionButton[5] = 0x7f010011 = Attr.fab_title.
         */
        public static final int FloatingActionButton_fab_title=0x00000005;
        /**
         * FloatingActionsMenu[1] = 0x7f010015 = Attr.fab_addButtonColorNormal.
         */
        public static final int FloatingActionsMenu_fab_addButtonColorNormal=0x00000001;
        /**
         * FloatingActionsMenu[0] = 0x7f010014 = Attr.fab_addButtonColorPressed.
         */
        public static final int FloatingActionsMenu_fab_addButtonColorPressed=0x00000000;
        /**
         * FloatingActionsMenu[3] = 0x7f010017 = Attr.fab_addButtonPlusIconColor;
         * AddFloatingActionButton uses the separate Attr.fab_plusIconColor at its own index 0.
         */
        public static final int FloatingActionsMenu_fab_addButtonPlusIconColor=0x00000003;
        /**
         * FloatingActionsMenu[2] = 0x7f010016 = Attr.fab_addButtonSize.
         */
        public static final int FloatingActionsMenu_fab_addButtonSize=0x00000002;
        /**
         * FloatingActionsMenu[4] = 0x7f010018 = Attr.fab_addButtonStrokeVisible.
         */
        public static final int FloatingActionsMenu_fab_addButtonStrokeVisible=0x00000004;
        /**
         * FloatingActionsMenu[7] = 0x7f01001b = Attr.fab_expandDirection, the last of eight
         * elements, so this array accepts indices 0 to 7.
         */
        public static final int FloatingActionsMenu_fab_expandDirection=0x00000007;
        /**
         * FloatingActionsMenu[5] = 0x7f010019 = Attr.fab_labelStyle.
         */
        public static final int FloatingActionsMenu_fab_labelStyle=0x00000005;
        /**
         * FloatingActionsMenu[6] = 0x7f01001a = Attr.fab_labelsPosition.
         */
        public static final int FloatingActionsMenu_fab_labelsPosition=0x00000006;
        /**
         * PullRefreshListView has a single element, 0x7f010009 (Attr.emptyHeaderHeight), so 0 is
         * its only valid index.
         */
        public static final int PullRefreshListView_emptyHeaderHeight=0x00000000;
        /**
         * SlidingDrawer[5] = 0x7f010005 = Attr.allowSingleTap; because SlidingDrawer starts at
         * 0x7f010000, each of its indices equals the low digits of its Attr value.
         */
        public static final int SlidingDrawer_allowSingleTap=0x00000005;
        /**
         * SlidingDrawer[6] = 0x7f010006 = Attr.animateOnClick, the last element.
         */
        public static final int SlidingDrawer_animateOnClick=0x00000006;
        /**
         * SlidingDrawer[3] = 0x7f010003 = Attr.collapsedOffset.
         */
        public static final int SlidingDrawer_collapsedOffset=0x00000003;
        /**
         * SlidingDrawer[1] = 0x7f010001 = Attr.content.
         */
        public static final int SlidingDrawer_content=0x00000001;
        /**
         * SlidingDrawer[4] = 0x7f010004 = Attr.expandedOffset.
         */
        public static final int SlidingDrawer_expandedOffset=0x00000004;
        /**
         * SlidingDrawer[0] = 0x7f010000 = Attr.handle.
         */
        public static final int SlidingDrawer_handle=0x00000000;
        /**
         * SlidingDrawer[2] = 0x7f010002 = Attr.orientation.
         */
        public static final int SlidingDrawer_orientation=0x00000002;
        /**
         * SlidingMenu[3] = 0x7f01001f = Attr.behindOffset; in this array the index is the Attr
         * value minus 0x7f01001c, e.g. 0x1f - 0x1c = 3.
         */
        public static final int SlidingMenu_behindOffset=0x00000003;
        /**
         * SlidingMenu[5] = 0x7f010021 = Attr.behindScrollScale.
         */
        public static final int SlidingMenu_behindScrollScale=0x00000005;
        /**
         * SlidingMenu[4] = 0x7f010020 = Attr.behindWidth.
         */
        public static final int SlidingMenu_behindWidth=0x00000004;
        /**
         * SlidingMenu[11] = 0x7f010027 = Attr.fadeDegree; 0x0000000b is eleven.
         */
        public static final int SlidingMenu_fadeDegree=0x0000000b;
        /**
         * SlidingMenu[10] = 0x7f010026 = Attr.fadeEnabled.
         */
        public static final int SlidingMenu_fadeEnabled=0x0000000a;
        /**
         * SlidingMenu[0] = 0x7f01001c = Attr.mode.
         */
        public static final int SlidingMenu_mode=0x00000000;
        /**
         * SlidingMenu[13] = 0x7f010029 = Attr.selectorDrawable, the last of fourteen elements, so
         * 13 is the highest valid index into SlidingMenu.
         */
        public static final int SlidingMenu_selectorDrawable=0x0000000d;
        /**
         * SlidingMenu[12] = 0x7f010028 = Attr.selectorEnabled.
         */
        public static final int SlidingMenu_selectorEnabled=0x0000000c;
        /**
         * SlidingMenu[8] = 0x7f010024 = Attr.shadowDrawable.
         */
        public static final int SlidingMenu_shadowDrawable=0x00000008;
        /**
         * SlidingMenu[9] = 0x7f010025 = Attr.shadowWidth.
         */
        public static final int SlidingMenu_shadowWidth=0x00000009;
        /**
         * SlidingMenu[6] = 0x7f010022 = Attr.touchModeAbove.
         */
        public static final int SlidingMenu_touchModeAbove=0x00000006;
        /**
         * SlidingMenu[7] = 0x7f010023 = Attr.touchModeBehind.
         */
        public static final int SlidingMenu_touchModeBehind=0x00000007;
        /**
         * SlidingMenu[1] = 0x7f01001d = Attr.viewAbove.
         */
        public static final int SlidingMenu_viewAbove=0x00000001;
        /**
         * SlidingMenu[2] = 0x7f01001e = Attr.viewBehind.
         */
        public static final int SlidingMenu_viewBehind=0x00000002;
        /**
         * SwipeLayout[0] = 0x7f01000a = Attr.drag_edge.
         */
        public static final int SwipeLayout_drag_edge=0x00000000;
        /**
         * SwipeLayout[1] = 0x7f01000b = Attr.show_mode.
         */
        public static final int SwipeLayout_show_mode=0x00000001;
        /**
         * The arrays are ordinary static fields rather than constant variables, so their values
         * are not copied into other classes and every reader shares one array object per name;
         * element order is what the index constants above count against. This one holds the single
         * value of Attr.fab_plusIconColor.
         */
        public static final int[] AddFloatingActionButton={ 0x7f010013 };
        /**
         * Two elements, 0x7f010007 then 0x7f010008 (border_width, border_color); swapping them
         * would leave CircleImageView_border_width pointing at the border_color value.
         */
        public static final int[] CircleImageView={ 0x7f010007, 0x7f010008 };
        /**
         * Seven consecutive Attr values, 0x7f01000c to 0x7f010012, continued on the next line; the
         * length, 7, bounds the FloatingActionButton_ indices to 0 through 6.
         */
        public static final int[] FloatingActionButton={ 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
                0x7f010012 };
        /**
         * Eight consecutive values, 0x7f010014 to 0x7f01001b; the value just below, 0x7f010013,
         * belongs to AddFloatingActionButton.
         */
        public static final int[] FloatingActionsMenu={ 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
                0x7f01001a, 0x7f01001b };
        /**
         * One element, the value of Attr.emptyHeaderHeight.
         */
        public static final int[] PullRefreshListView={ 0x7f010009 };
        /**
         * Seven consecutive values starting at 0x7f010000, the lowest Attr value, so index and low
         * digits coincide for every SlidingDrawer_ constant.
         */
        public static final int[] SlidingDrawer={ 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
                0x7f010006 };
        /**
         * Fourteen consecutive values, 0x7f01001c to 0x7f010029, over two lines; it ends at the
         * highest Attr value.
         */
        public static final int[] SlidingMenu={ 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
                0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029 };
        /**
         * Two elements, 0x7f01000a and 0x7f01000b. Taken together the eight arrays list every
         * value from 0x7f010000 to 0x7f010029 exactly once, one for each of the forty-two Attr
         * fields.
         */
        public static final int[] SwipeLayout={ 0x7f01000a, 0x7f01000b };
    }
}
