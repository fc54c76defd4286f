/*
 * Resolves Android data binding objects for this app's layouts, working in both directions. A
 * layout resource id is first turned into a local number from 1 to 72 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks one of two builder methods in blocks of 50. The
 * chosen builder checks the root view's tag string and then constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string back to a resource id, and convertBrIdToString
 * gives names for binding variable ids. All shared state sits in three static tables, each filled
 * once during class initialization and only read afterwards.
 */
package com.ixlevex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.binding.AdviceBindingImpl;
import com.ixlevex.binding.ProfileInfoBinding;
import com.ixlevex.binding.PostWriteBinding;
import com.ixlevex.binding.ChargeBinding2;
import com.ixlevex.binding.ZzalItemBinding;
import com.ixlevex.binding.MessageItemBindingImpl;
import com.ixlevex.binding.AlbumBindingImpl;
import com.ixlevex.binding.GifticonPurchaseBindingImpl;
import com.ixlevex.binding.DialogCallBinding;
import com.ixlevex.binding.SwitchDialogBinding;
import com.ixlevex.binding.ProfileItemBinding;
import com.ixlevex.binding.UserInfoItemBinding;
import com.ixlevex.binding.RefundAgreementBindingImpl;
import com.ixlevex.binding.GiftOptionBindingImpl;
import com.ixlevex.binding.UserListBindingImpl;
import com.ixlevex.binding.GifticonBrandBindingImpl;
import com.ixlevex.binding.CommentItemBindingImpl;
import com.ixlevex.binding.AskActivityBindingImpl;
import com.ixlevex.binding.RefundBindingImpl;
import com.ixlevex.binding.GifticonListBindingImpl;
import com.ixlevex.binding.MessageBindingImpl;
import com.ixlevex.binding.GifticonItemBindingImpl;
import com.ixlevex.binding.FeedItemBindingImpl;
import com.ixlevex.binding.ChargeActivityBindingImpl;
import com.ixlevex.binding.SignupActivityBindingImpl;
import com.ixlevex.binding.GifticonBindingImpl;
import com.ixlevex.binding.RefundPopupBindingImpl;
import com.ixlevex.binding.LogInfoItemBinding;
import com.ixlevex.binding.ProfileCardBinding;
import com.ixlevex.binding.DirectChargeBinding2;
import com.ixlevex.binding.LoadingBinding;
import com.ixlevex.binding.GifticonItemBinding;
import com.ixlevex.binding.ReportReasonBinding;
import com.ixlevex.binding.CountryItemBinding;
import com.ixlevex.binding.UserProfileBinding;
import com.ixlevex.binding.ActivityGifticonBinding;
import com.ixlevex.binding.ActivityGuideBinding;
import com.ixlevex.binding.ActivityTutorialBinding;
import com.ixlevex.binding.GifticonBinding;
import com.ixlevex.binding.ChargeBinding3;
import com.ixlevex.binding.UserProfileBinding2;
import com.ixlevex.binding.TopicItemBinding;
import com.ixlevex.binding.HistoryActivityBinding2;
import com.ixlevex.binding.VersionActivityBinding2;
import com.ixlevex.binding.LiveFragmentBinding;
import com.ixlevex.binding.ChatInputBinding;
import com.ixlevex.binding.UserItemBinding;
import com.ixlevex.binding.ActivityHomeBindingImpl;
import com.ixlevex.binding.ActivityVideoReceiveBindingImpl;
import com.ixlevex.binding.UserListBinding;
import com.ixlevex.binding.TalkListBinding;
import com.ixlevex.binding.UserCardBinding;
import com.ixlevex.binding.VideoPlayerBinding;
import com.ixlevex.binding.VideoReceiveFromOutBinding;
import com.ixlevex.binding.MessageActionsBinding;
import com.ixlevex.binding.ProfileDetailBinding;
import com.ixlevex.binding.RecentMessageItemBinding;
import com.ixlevex.binding.JjimBindingImpl;
import com.ixlevex.binding.VideoRequestBinding2;
import com.ixlevex.binding.MoreFragmentBinding;
import com.ixlevex.binding.VideoRateBinding;
import com.ixlevex.binding.PointMessageBinding;
import com.ixlevex.binding.MessageActivityBindingImpl;
import com.ixlevex.binding.MessageDialogBinding;
import com.ixlevex.binding.PhotoListBinding;
import com.ixlevex.binding.HomeTabBarBinding;
import com.ixlevex.binding.MessageItemBindingImpl2;
import com.ixlevex.binding.PhotoDetailBindingImpl;
import com.ixlevex.binding.ChargeBindingImpl;
import com.ixlevex.binding.PhotoOptionsBindingImpl;
import com.ixlevex.binding.HomeCashPointsBindingImpl;
import com.ixlevex.binding.PointHistoryItemBindingImpl;
import com.ixlevex.web.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The androidx data binding runtime calls this class through the DataBinderMapper overrides. The
 * class has no instance fields, so every answer depends only on the arguments and the static
 * tables, and any instance behaves the same as any other.
 */
public class TakemeDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0. SparseIntArray.get returns 0 for a key that was never
   * put, and getDataBinder treats 0 as an unknown layout, so 0 must never be a real number. The
   * value of each constant also decides its builder group: 1 to 50 go to buildGroup1Binding and 51
   * upward go to buildGroup2Binding.
   */
  private static final int LAYOUT_ACTIVITYADVICE = 1;

  private static final int LAYOUT_ACTIVITYALBUM = 2;

  private static final int LAYOUT_ACTIVITYASK = 3;

  private static final int LAYOUT_ACTIVITYCHARGE = 4;

  private static final int LAYOUT_ACTIVITYDIRECTCHARGE = 5;

  private static final int LAYOUT_ACTIVITYGIFTICON = 6;

  private static final int LAYOUT_ACTIVITYGUIDE = 7;

  private static final int LAYOUT_ACTIVITYHISTORY = 8;

  private static final int LAYOUT_ACTIVITYHOME = 9;

  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 10;

  private static final int LAYOUT_ACTIVITYJJIM = 11;

  private static final int LAYOUT_ACTIVITYMESSAGE = 12;

  private static final int LAYOUT_ACTIVITYPHOTO = 13;

  private static final int LAYOUT_ACTIVITYPROFILE = 14;

  private static final int LAYOUT_ACTIVITYPURCHASEGIFT = 15;

  private static final int LAYOUT_ACTIVITYREFUND = 16;

  private static final int LAYOUT_ACTIVITYREFUNDAGREEMENT = 17;

  private static final int LAYOUT_ACTIVITYSIGNUP = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 20;

  private static final int LAYOUT_ACTIVITYVERSION = 21;

  private static final int LAYOUT_ACTIVITYVIDEORECEIVE = 22;

  private static final int LAYOUT_ACTIVITYVIDEORECEIVEFROMOUT = 23;

  private static final int LAYOUT_ACTIVITYVIDEOREQUEST = 24;

  /**
   * Fragment layouts continue the same numbering at 25; activity, fragment, home and item layouts
   * all share one number space. Two constants with the same value would be rejected at compile
   * time as duplicate case labels in the builder switches.
   */
  private static final int LAYOUT_FRAGMENTALERTBOX = 25;

  private static final int LAYOUT_FRAGMENTCASHTOPOINT = 26;

  private static final int LAYOUT_FRAGMENTCREATEPHOTO = 27;

  private static final int LAYOUT_FRAGMENTCREATETALK = 28;

  private static final int LAYOUT_FRAGMENTGIFTSEND = 29;

  private static final int LAYOUT_FRAGMENTGIFTICONBRANDS = 30;

  private static final int LAYOUT_FRAGMENTGIFTICONCATEGORY = 31;

  private static final int LAYOUT_FRAGMENTGIFTICONITEM = 32;

  private static final int LAYOUT_FRAGMENTGIFTICONITEMS = 33;

  private static final int LAYOUT_FRAGMENTLIVE = 34;

  private static final int LAYOUT_FRAGMENTLIVERECOMMEND = 35;

  private static final int LAYOUT_FRAGMENTMESSAGEMENU = 36;

  private static final int LAYOUT_FRAGMENTMORE = 37;

  private static final int LAYOUT_FRAGMENTPHOTO = 38;

  private static final int LAYOUT_FRAGMENTPHOTOSELECT = 39;

  private static final int LAYOUT_FRAGMENTPOINTTOCASH = 40;

  private static final int LAYOUT_FRAGMENTQUITALERTBOX = 41;

  private static final int LAYOUT_FRAGMENTRANK = 42;

  private static final int LAYOUT_FRAGMENTRECENTMESSAGE = 43;

  private static final int LAYOUT_FRAGMENTREFUNDBONUS = 44;

  private static final int LAYOUT_FRAGMENTREPORT = 45;

  private static final int LAYOUT_FRAGMENTSELECTPAYMETHOD = 46;

  private static final int LAYOUT_FRAGMENTSENDMESSAGE = 47;

  private static final int LAYOUT_FRAGMENTTALK = 48;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 49;

  /**
   * 50 is the last number in group 0, since (50 - 1) / 50 = 0. fragment_video_review is therefore
   * built by buildGroup1Binding, and its case must stay in that method.
   */
  private static final int LAYOUT_FRAGMENTVIDEOREVIEW = 50;

  /**
   * 51 is the first number in group 1, since (51 - 1) / 50 = 1. home_bottom_navigation_view and
   * every later constant are dispatched to buildGroup2Binding.
   */
  private static final int LAYOUT_HOMEBOTTOMNAVIGATIONVIEW = 51;

  private static final int LAYOUT_HOMETITLEBAR = 52;

  /**
   * The item_* layouts take the numbers 53 to 72, so all of them are handled in
   * buildGroup2Binding.
   */
  private static final int LAYOUT_ITEMALBUM = 53;

  private static final int LAYOUT_ITEMALBUMHEADER = 54;

  private static final int LAYOUT_ITEMGIFTICONBRAND = 55;

  private static final int LAYOUT_ITEMGIFTICONITEM = 56;

  private static final int LAYOUT_ITEMHISTORY = 57;

  private static final int LAYOUT_ITEMHOTCOUNTRYSPINNERDROPDOWNITEM = 58;

  private static final int LAYOUT_ITEMJJIMUSER = 59;

  private static final int LAYOUT_ITEMLIVERECOMMENDUSER = 60;

  private static final int LAYOUT_ITEMLIVEUSER = 61;

  private static final int LAYOUT_ITEMMESSAGELIST = 62;

  private static final int LAYOUT_ITEMMESSAGERECEIVEDGIFTITEM = 63;

  private static final int LAYOUT_ITEMMESSAGERECEIVEDITEM = 64;

  private static final int LAYOUT_ITEMMESSAGESENTGIFTITEM = 65;

  private static final int LAYOUT_ITEMMESSAGESENTITEM = 66;

  private static final int LAYOUT_ITEMPHOTO = 67;

  private static final int LAYOUT_ITEMPHOTOCOMMENT = 68;

  private static final int LAYOUT_ITEMPHOTODETAILHEADER = 69;

  private static final int LAYOUT_ITEMRANKUSER1 = 70;

  private static final int LAYOUT_ITEMRANKUSER2 = 71;

  /**
   * 72 is the highest number. It also matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A new layout numbered 73 would still
   * compute group 1, since (73 - 1) / 50 = 1, so its case would go in buildGroup2Binding. Number
   * 101 would compute group 2, which has no branch in getDataBinder.
   */
  private static final int LAYOUT_ITEMTALK = 72;

  /**
   * Maps each R.layout resource id to its local number. SparseIntArray stores int keys and values
   * without boxing. A lookup of an id that was never put returns 0, and callers read that as "not
   * one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // This static block runs once, when the class is initialized, and makes 72 put calls, one for
    // each local constant. If a layout is missing here, its builder case is never reached:
    // getDataBinder gets 0 from the lookup and returns null before any tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask, LAYOUT_ACTIVITYASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge, LAYOUT_ACTIVITYCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_charge, LAYOUT_ACTIVITYDIRECTCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gifticon, LAYOUT_ACTIVITYGIFTICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view, LAYOUT_ACTIVITYIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jjim, LAYOUT_ACTIVITYJJIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_gift, LAYOUT_ACTIVITYPURCHASEGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_agreement, LAYOUT_ACTIVITYREFUNDAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_receive, LAYOUT_ACTIVITYVIDEORECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_receive_from_out, LAYOUT_ACTIVITYVIDEORECEIVEFROMOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_request, LAYOUT_ACTIVITYVIDEOREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_box, LAYOUT_FRAGMENTALERTBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_to_point, LAYOUT_FRAGMENTCASHTOPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_photo, LAYOUT_FRAGMENTCREATEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_talk, LAYOUT_FRAGMENTCREATETALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_send, LAYOUT_FRAGMENTGIFTSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_brands, LAYOUT_FRAGMENTGIFTICONBRANDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_category, LAYOUT_FRAGMENTGIFTICONCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_item, LAYOUT_FRAGMENTGIFTICONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifticon_items, LAYOUT_FRAGMENTGIFTICONITEMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_recommend, LAYOUT_FRAGMENTLIVERECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_menu, LAYOUT_FRAGMENTMESSAGEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_select, LAYOUT_FRAGMENTPHOTOSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_to_cash, LAYOUT_FRAGMENTPOINTTOCASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quit_alert_box, LAYOUT_FRAGMENTQUITALERTBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_message, LAYOUT_FRAGMENTRECENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refund_bonus, LAYOUT_FRAGMENTREFUNDBONUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_pay_method, LAYOUT_FRAGMENTSELECTPAYMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_message, LAYOUT_FRAGMENTSENDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk, LAYOUT_FRAGMENTTALK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_review, LAYOUT_FRAGMENTVIDEOREVIEW);
        // This entry is the first that resolves to 51, the first number handled by
        // buildGroup2Binding. The order of the put calls has no effect on lookups, because the
        // table is keyed by resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bottom_navigation_view, LAYOUT_HOMEBOTTOMNAVIGATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_title_bar, LAYOUT_HOMETITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_header, LAYOUT_ITEMALBUMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gifticon_brand, LAYOUT_ITEMGIFTICONBRAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gifticon_item, LAYOUT_ITEMGIFTICONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_country_spinner_dropdown_item, LAYOUT_ITEMHOTCOUNTRYSPINNERDROPDOWNITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jjim_user, LAYOUT_ITEMJJIMUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_recommend_user, LAYOUT_ITEMLIVERECOMMENDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_user, LAYOUT_ITEMLIVEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_received_gift_item, LAYOUT_ITEMMESSAGERECEIVEDGIFTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_received_item, LAYOUT_ITEMMESSAGERECEIVEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_sent_gift_item, LAYOUT_ITEMMESSAGESENTGIFTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_sent_item, LAYOUT_ITEMMESSAGESENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_comment, LAYOUT_ITEMPHOTOCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_detail_header, LAYOUT_ITEMPHOTODETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_user_1, LAYOUT_ITEMRANKUSER1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_user_2, LAYOUT_ITEMRANKUSER2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talk, LAYOUT_ITEMTALK);
  }

  /**
   * Entry point for a layout with a single root view. It returns null for a resource id missing
   * from INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it returns a new binding or throws, because
   * every case in both builders either returns or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id put with LAYOUT_ITEMTALK yields 72, an id put with LAYOUT_ACTIVITYADVICE yields 1, and
    // any other int yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so each builder compares the same object
      // against the exact string it expects.
      final Object tag = view.getTag();
      // For a known layout, a missing tag fails here with a RuntimeException, before any builder
      // runs. A null tag and a wrong tag therefore produce different exception types. For an
      // unknown layout the tag is never read, so a null tag does not throw.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are built in groups of 50 layouts each
      int groupId = (localizedLayoutId - 1) / 50;
      // Worked numbers: local 1 gives 0 / 50 = 0, local 50 gives 49 / 50 = 0, local 51 gives 50 /
      // 50 = 1, and local 72 gives 71 / 50 = 1. Subtracting 1 first keeps 50 in group 0 and makes
      // 51 the start of group 1.
      switch(groupId) {
        case 0: {
          return buildGroup1Binding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return buildGroup2Binding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids not in the lookup table, which give 0. It is also reached for any
    // group other than 0 or 1, which only a local number of 101 or more could produce.
    return null;
  }

  /**
   * Variant for layouts inflated with more than one root view. The tag is taken from the first
   * root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the id lookup, so views[0] below is only read when
    // at least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first view's tag is checked only for layouts present in INTERNAL_LAYOUT_ID_LOOKUP. A
      // null tag on a known layout throws the same RuntimeException as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as "layout/item_talk_0" to its R.layout id, using
   * InnerLayoutIdLookup. A null tag and an unknown tag both return 0, so callers get one sentinel
   * for "no such layout".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers initialization of that nested class,
    // which runs its static block. Its 72 string keys are therefore built on the first call here,
    // not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers and returns null for a missing key. Testing for null before
    // unboxing avoids the NullPointerException that auto-unboxing a null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id into its name through InnerBrLookup. For example, 7 gives
   * "viewModel" and 0 gives "_all". Ids outside 0 to 9 are not in the table, and SparseArray.get
   * returns null for them, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here is what initializes InnerBrLookup and fills its
    // table.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists further mappers to be consulted alongside this one. There is exactly one: the base
   * adapters mapper from the androidx data binding library. Each call builds a new list holding a
   * new mapper instance, so callers cannot share or change a list between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case accepts exactly one tag string, the
   * layout name wrapped as "layout/<name>_0", and constructs one binding class from the component
   * and the root view. Any other tag throws an IllegalArgumentException that names the layout and
   * the tag received.
   */
  private ViewDataBinding buildGroup1Binding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switching on the constants works because they are static final int values, which Java
    // accepts as case labels. The order of the cases has no effect on which case matches.
    switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYADVICE: {
          // equals is called on the string literal with the tag as its argument. A tag of any
          // other type compares unequal and reaches the throw below, where string concatenation
          // puts the tag's toString into the message.
          if ("layout/activity_advice_0".equals(tag)) {
            return new AdviceBindingImpl(component, view);
          }
          // Including the received tag shows what actually arrived. For example, a view tagged
          // "layout/activity_album_0" passed with the activity_advice id reports that album tag
          // here instead of failing silently.
          throw new IllegalArgumentException("The tag for activity_advice is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new AlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYASK: {
          if ("layout/activity_ask_0".equals(tag)) {
            return new AskActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask is invalid. Received: " + tag);
        }
        // activity_charge, fragment_cash_to_point, fragment_point_to_cash and
        // fragment_select_pay_method are bound by ChargeActivityBindingImpl, ChargeBindingImpl,
        // ChargeBinding2 and ChargeBinding3 respectively. activity_direct_charge uses
        // DirectChargeBinding2. Match each by its tag string, not by the similar class names.
        case LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ChargeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYDIRECTCHARGE: {
          if ("layout/activity_direct_charge_0".equals(tag)) {
            return new DirectChargeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_charge is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGIFTICON: {
          if ("layout/activity_gifticon_0".equals(tag)) {
            return new ActivityGifticonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gifticon is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new HistoryActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // activity_image_view is bound by VideoPlayerBinding. Throughout this file, binding class
        // names do not follow the layout names, so find a layout's binding by its tag string or
        // its constant rather than by class name.
        case LAYOUT_ACTIVITYIMAGEVIEW: {
          if ("layout/activity_image_view_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_view is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYJJIM: {
          if ("layout/activity_jjim_0".equals(tag)) {
            return new JjimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jjim is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new MessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new PhotoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPURCHASEGIFT: {
          if ("layout/activity_purchase_gift_0".equals(tag)) {
            return new GifticonPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_gift is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new RefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREFUNDAGREEMENT: {
          if ("layout/activity_refund_agreement_0".equals(tag)) {
            return new RefundAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_agreement is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new SignupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        // activity_splash is bound by LoadingBinding. Under the tag check, this is the only class
        // that layout can receive through this method.
        case LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new VersionActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYVIDEORECEIVE: {
          if ("layout/activity_video_receive_0".equals(tag)) {
            return new ActivityVideoReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_receive is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYVIDEORECEIVEFROMOUT: {
          if ("layout/activity_video_receive_from_out_0".equals(tag)) {
            return new VideoReceiveFromOutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_receive_from_out is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYVIDEOREQUEST: {
          if ("layout/activity_video_request_0".equals(tag)) {
            return new VideoRequestBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_request is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTALERTBOX: {
          if ("layout/fragment_alert_box_0".equals(tag)) {
            return new MessageDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alert_box is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCASHTOPOINT: {
          if ("layout/fragment_cash_to_point_0".equals(tag)) {
            return new ChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cash_to_point is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCREATEPHOTO: {
          if ("layout/fragment_create_photo_0".equals(tag)) {
            return new PostWriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_photo is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTCREATETALK: {
          if ("layout/fragment_create_talk_0".equals(tag)) {
            return new DialogCallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_talk is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGIFTSEND: {
          if ("layout/fragment_gift_send_0".equals(tag)) {
            return new GiftOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_send is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGIFTICONBRANDS: {
          if ("layout/fragment_gifticon_brands_0".equals(tag)) {
            return new GifticonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_brands is invalid. Received: " + tag);
        }
        // Four gifticon layouts use four distinct classes. fragment_gifticon_category gets
        // GifticonBindingImpl, fragment_gifticon_items gets GifticonBinding,
        // fragment_gifticon_brands gets GifticonListBindingImpl, and fragment_gifticon_item gets
        // GifticonItemBinding.
        case LAYOUT_FRAGMENTGIFTICONCATEGORY: {
          if ("layout/fragment_gifticon_category_0".equals(tag)) {
            return new GifticonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_category is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGIFTICONITEM: {
          if ("layout/fragment_gifticon_item_0".equals(tag)) {
            return new GifticonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_item is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTGIFTICONITEMS: {
          if ("layout/fragment_gifticon_items_0".equals(tag)) {
            return new GifticonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifticon_items is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new LiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        // fragment_live_recommend is bound by UserListBinding, while fragment_rank below is bound
        // by UserListBindingImpl. The near-identical class names belong to two different layouts.
        case LAYOUT_FRAGMENTLIVERECOMMEND: {
          if ("layout/fragment_live_recommend_0".equals(tag)) {
            return new UserListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_recommend is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMESSAGEMENU: {
          if ("layout/fragment_message_menu_0".equals(tag)) {
            return new MessageActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_menu is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPHOTO: {
          if ("layout/fragment_photo_0".equals(tag)) {
            return new PhotoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPHOTOSELECT: {
          if ("layout/fragment_photo_select_0".equals(tag)) {
            return new PhotoOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_select is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPOINTTOCASH: {
          if ("layout/fragment_point_to_cash_0".equals(tag)) {
            return new ChargeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_to_cash is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTQUITALERTBOX: {
          if ("layout/fragment_quit_alert_box_0".equals(tag)) {
            return new SwitchDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quit_alert_box is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new UserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRECENTMESSAGE: {
          if ("layout/fragment_recent_message_0".equals(tag)) {
            return new MessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_message is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREFUNDBONUS: {
          if ("layout/fragment_refund_bonus_0".equals(tag)) {
            return new RefundPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refund_bonus is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            return new ReportReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSELECTPAYMETHOD: {
          if ("layout/fragment_select_pay_method_0".equals(tag)) {
            return new ChargeBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_pay_method is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSENDMESSAGE: {
          if ("layout/fragment_send_message_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_message is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTALK: {
          if ("layout/fragment_talk_0".equals(tag)) {
            return new TalkListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new ProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        // Last case of group 0, local number 50. A layout given number 51 or above must have its
        // case in buildGroup2Binding instead.
        case LAYOUT_FRAGMENTVIDEOREVIEW: {
          if ("layout/fragment_video_review_0".equals(tag)) {
            return new VideoRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_review is invalid. Received: " + tag);
        }
    }
    // Reached only for a local number with no case here. getDataBinder sends only numbers whose (n
    // - 1) / 50 is 0, that is 1 to 50, and all of those have a case, so this line is not reached
    // through that path.
    return null;
  }

  /**
   * Uses the same check-tag-then-construct pattern for local numbers 51 to 72. getDataBinder sends
   * any number whose (n - 1) / 50 is 1 here, which covers 51 to 100. A number from 73 to 100
   * without a case would therefore fall through to the null at the end.
   */
  private ViewDataBinding buildGroup2Binding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Case 51 opens group 1. If a constant's value ever crosses the 50 boundary, its case has
        // to move between the two builder methods as well, or the dispatch in getDataBinder
        // reaches a method without it.
        case LAYOUT_HOMEBOTTOMNAVIGATIONVIEW: {
          if ("layout/home_bottom_navigation_view_0".equals(tag)) {
            return new HomeTabBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_navigation_view is invalid. Received: " + tag);
        }
        case LAYOUT_HOMETITLEBAR: {
          if ("layout/home_title_bar_0".equals(tag)) {
            return new HomeCashPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_title_bar is invalid. Received: " + tag);
        }
        // item_album is bound by ZzalItemBinding, and item_album_header, the next case, by
        // ProfileItemBinding.
        case LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ZzalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMALBUMHEADER: {
          if ("layout/item_album_header_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_header is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGIFTICONBRAND: {
          if ("layout/item_gifticon_brand_0".equals(tag)) {
            return new GifticonBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gifticon_brand is invalid. Received: " + tag);
        }
        // item_gifticon_item gets GifticonItemBindingImpl, while fragment_gifticon_item in group 0
        // gets GifticonItemBinding. The two layouts differ only in their prefix, so check the tag
        // string carefully when editing either one.
        case LAYOUT_ITEMGIFTICONITEM: {
          if ("layout/item_gifticon_item_0".equals(tag)) {
            return new GifticonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gifticon_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new LogInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMHOTCOUNTRYSPINNERDROPDOWNITEM: {
          if ("layout/item_hot_country_spinner_dropdown_item_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_country_spinner_dropdown_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMJJIMUSER: {
          if ("layout/item_jjim_user_0".equals(tag)) {
            return new UserProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jjim_user is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLIVERECOMMENDUSER: {
          if ("layout/item_live_recommend_user_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_recommend_user is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMLIVEUSER: {
          if ("layout/item_live_user_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_user is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMESSAGELIST: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new RecentMessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMESSAGERECEIVEDGIFTITEM: {
          if ("layout/item_message_received_gift_item_0".equals(tag)) {
            return new PointMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received_gift_item is invalid. Received: " + tag);
        }
        // The received and sent message rows use MessageItemBindingImpl2 and
        // MessageItemBindingImpl respectively. The class without the numeric suffix belongs to the
        // sent layout further down.
        case LAYOUT_ITEMMESSAGERECEIVEDITEM: {
          if ("layout/item_message_received_item_0".equals(tag)) {
            return new MessageItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received_item is invalid. Received: " + tag);
        }
        // The gift message rows differ: the received one uses PointMessageBinding and the sent one
        // uses PointHistoryItemBindingImpl.
        case LAYOUT_ITEMMESSAGESENTGIFTITEM: {
          if ("layout/item_message_sent_gift_item_0".equals(tag)) {
            return new PointHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent_gift_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMMESSAGESENTITEM: {
          if ("layout/item_message_sent_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent_item is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new UserInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPHOTOCOMMENT: {
          if ("layout/item_photo_comment_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_comment is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMPHOTODETAILHEADER: {
          if ("layout/item_photo_detail_header_0".equals(tag)) {
            return new FeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_detail_header is invalid. Received: " + tag);
        }
        // Both rank item layouts, and item_jjim_user above, go to separate classes:
        // ProfileCardBinding, UserProfileBinding and UserProfileBinding2.
        case LAYOUT_ITEMRANKUSER1: {
          if ("layout/item_rank_user_1_0".equals(tag)) {
            return new ProfileCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_user_1 is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMRANKUSER2: {
          if ("layout/item_rank_user_2_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_user_2 is invalid. Received: " + tag);
        }
        // Last case, local number 72, the highest value in INTERNAL_LAYOUT_ID_LOOKUP.
        case LAYOUT_ITEMTALK: {
          if ("layout/item_talk_0".equals(tag)) {
            return new TopicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talk is invalid. Received: " + tag);
        }
    }
    // Returned for a number from 51 to 100 that has no case. No number in the current lookup table
    // reaches this line.
    return null;
  }

  /**
   * Maps binding variable ids to their names, and is read only by convertBrIdToString. Keeping the
   * table in a nested class delays building it until first use, because Java initializes a nested
   * class only when one of its static fields is first read. The ids run from 0 to 9 without gaps.
   * The constructor argument of 11 sets only the starting capacity; it adds no entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 is "_all", the name the data binding library uses for a change notice that covers
      // every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "gifticon");
      sKeys.put(2, "userInfo");
      sKeys.put(3, "item");
      sKeys.put(4, "fragment");
      sKeys.put(5, "activity");
      sKeys.put(6, "me");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "rank");
      sKeys.put(9, "columnCount");
    }
  }

  /**
   * Maps each expected root tag string to its R.layout id, for getLayoutId. The keys are the same
   * literals the builders compare against. If a tag string is changed in only one of these places,
   * getLayoutId and getDataBinder disagree about the same view: one finds the layout, the other
   * throws.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The values are boxed Integers, so a miss returns null rather than 0. getLayoutId converts
     * that null to 0 itself.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key has the form "layout/<layout name>_0" and maps to the resource id of that same
      // layout name. There are 72 entries, one per local layout constant and per put in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_advice_0", com.ixlevex.web.R.layout.activity_advice);
      sKeys.put("layout/activity_album_0", com.ixlevex.web.R.layout.activity_album);
      sKeys.put("layout/activity_ask_0", com.ixlevex.web.R.layout.activity_ask);
      sKeys.put("layout/activity_charge_0", com.ixlevex.web.R.layout.activity_charge);
      sKeys.put("layout/activity_direct_charge_0", com.ixlevex.web.R.layout.activity_direct_charge);
      sKeys.put("layout/activity_gifticon_0", com.ixlevex.web.R.layout.activity_gifticon);
      sKeys.put("layout/activity_guide_0", com.ixlevex.web.R.layout.activity_guide);
      sKeys.put("layout/activity_history_0", com.ixlevex.web.R.layout.activity_history);
      sKeys.put("layout/activity_home_0", com.ixlevex.web.R.layout.activity_home);
      sKeys.put("layout/activity_image_view_0", com.ixlevex.web.R.layout.activity_image_view);
      sKeys.put("layout/activity_jjim_0", com.ixlevex.web.R.layout.activity_jjim);
      sKeys.put("layout/activity_message_0", com.ixlevex.web.R.layout.activity_message);
      sKeys.put("layout/activity_photo_0", com.ixlevex.web.R.layout.activity_photo);
      sKeys.put("layout/activity_profile_0", com.ixlevex.web.R.layout.activity_profile);
      sKeys.put("layout/activity_purchase_gift_0", com.ixlevex.web.R.layout.activity_purchase_gift);
      sKeys.put("layout/activity_refund_0", com.ixlevex.web.R.layout.activity_refund);
      sKeys.put("layout/activity_refund_agreement_0", com.ixlevex.web.R.layout.activity_refund_agreement);
      sKeys.put("layout/activity_signup_0", com.ixlevex.web.R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", com.ixlevex.web.R.layout.activity_splash);
      sKeys.put("layout/activity_tutorial_0", com.ixlevex.web.R.layout.activity_tutorial);
      sKeys.put("layout/activity_version_0", com.ixlevex.web.R.layout.activity_version);
      sKeys.put("layout/activity_video_receive_0", com.ixlevex.web.R.layout.activity_video_receive);
      sKeys.put("layout/activity_video_receive_from_out_0", com.ixlevex.web.R.layout.activity_video_receive_from_out);
      sKeys.put("layout/activity_video_request_0", com.ixlevex.web.R.layout.activity_video_request);
      sKeys.put("layout/fragment_alert_box_0", com.ixlevex.web.R.layout.fragment_alert_box);
      sKeys.put("layout/fragment_cash_to_point_0", com.ixlevex.web.R.layout.fragment_cash_to_point);
      sKeys.put("layout/fragment_create_photo_0", com.ixlevex.web.R.layout.fragment_create_photo);
      sKeys.put("layout/fragment_create_talk_0", com.ixlevex.web.R.layout.fragment_create_talk);
      sKeys.put("layout/fragment_gift_send_0", com.ixlevex.web.R.layout.fragment_gift_send);
      sKeys.put("layout/fragment_gifticon_brands_0", com.ixlevex.web.R.layout.fragment_gifticon_brands);
      sKeys.put("layout/fragment_gifticon_category_0", com.ixlevex.web.R.layout.fragment_gifticon_category);
      sKeys.put("layout/fragment_gifticon_item_0", com.ixlevex.web.R.layout.fragment_gifticon_item);
      sKeys.put("layout/fragment_gifticon_items_0", com.ixlevex.web.R.layout.fragment_gifticon_items);
      sKeys.put("layout/fragment_live_0", com.ixlevex.web.R.layout.fragment_live);
      sKeys.put("layout/fragment_live_recommend_0", com.ixlevex.web.R.layout.fragment_live_recommend);
      sKeys.put("layout/fragment_message_menu_0", com.ixlevex.web.R.layout.fragment_message_menu);
      sKeys.put("layout/fragment_more_0", com.ixlevex.web.R.layout.fragment_more);
      sKeys.put("layout/fragment_photo_0", com.ixlevex.web.R.layout.fragment_photo);
      sKeys.put("layout/fragment_photo_select_0", com.ixlevex.web.R.layout.fragment_photo_select);
      sKeys.put("layout/fragment_point_to_cash_0", com.ixlevex.web.R.layout.fragment_point_to_cash);
      sKeys.put("layout/fragment_quit_alert_box_0", com.ixlevex.web.R.layout.fragment_quit_alert_box);
      sKeys.put("layout/fragment_rank_0", com.ixlevex.web.R.layout.fragment_rank);
      sKeys.put("layout/fragment_recent_message_0", com.ixlevex.web.R.layout.fragment_recent_message);
      sKeys.put("layout/fragment_refund_bonus_0", com.ixlevex.web.R.layout.fragment_refund_bonus);
      sKeys.put("layout/fragment_report_0", com.ixlevex.web.R.layout.fragment_report);
      sKeys.put("layout/fragment_select_pay_method_0", com.ixlevex.web.R.layout.fragment_select_pay_method);
      sKeys.put("layout/fragment_send_message_0", com.ixlevex.web.R.layout.fragment_send_message);
      sKeys.put("layout/fragment_talk_0", com.ixlevex.web.R.layout.fragment_talk);
      sKeys.put("layout/fragment_user_profile_0", com.ixlevex.web.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_video_review_0", com.ixlevex.web.R.layout.fragment_video_review);
      sKeys.put("layout/home_bottom_navigation_view_0", com.ixlevex.web.R.layout.home_bottom_navigation_view);
      sKeys.put("layout/home_title_bar_0", com.ixlevex.web.R.layout.home_title_bar);
      sKeys.put("layout/item_album_0", com.ixlevex.web.R.layout.item_album);
      sKeys.put("layout/item_album_header_0", com.ixlevex.web.R.layout.item_album_header);
      sKeys.put("layout/item_gifticon_brand_0", com.ixlevex.web.R.layout.item_gifticon_brand);
      sKeys.put("layout/item_gifticon_item_0", com.ixlevex.web.R.layout.item_gifticon_item);
      sKeys.put("layout/item_history_0", com.ixlevex.web.R.layout.item_history);
      sKeys.put("layout/item_hot_country_spinner_dropdown_item_0", com.ixlevex.web.R.layout.item_hot_country_spinner_dropdown_item);
      sKeys.put("layout/item_jjim_user_0", com.ixlevex.web.R.layout.item_jjim_user);
      sKeys.put("layout/item_live_recommend_user_0", com.ixlevex.web.R.layout.item_live_recommend_user);
      sKeys.put("layout/item_live_user_0", com.ixlevex.web.R.layout.item_live_user);
      sKeys.put("layout/item_message_list_0", com.ixlevex.web.R.layout.item_message_list);
      sKeys.put("layout/item_message_received_gift_item_0", com.ixlevex.web.R.layout.item_message_received_gift_item);
      sKeys.put("layout/item_message_received_item_0", com.ixlevex.web.R.layout.item_message_received_item);
      sKeys.put("layout/item_message_sent_gift_item_0", com.ixlevex.web.R.layout.item_message_sent_gift_item);
      sKeys.put("layout/item_message_sent_item_0", com.ixlevex.web.R.layout.item_message_sent_item);
      sKeys.put("layout/item_photo_0", com.ixlevex.web.R.layout.item_photo);
      sKeys.put("layout/item_photo_comment_0", com.ixlevex.web.R.layout.item_photo_comment);
      sKeys.put("layout/item_photo_detail_header_0", com.ixlevex.web.R.layout.item_photo_detail_header);
      sKeys.put("layout/item_rank_user_1_0", com.ixlevex.web.R.layout.item_rank_user_1);
      sKeys.put("layout/item_rank_user_2_0", com.ixlevex.web.R.layout.item_rank_user_2);
      sKeys.put("layout/item_talk_0", com.ixlevex.web.R.layout.item_talk);
    }
  }
}
