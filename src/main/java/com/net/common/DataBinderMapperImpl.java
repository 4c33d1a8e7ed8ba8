/*
 * Resolves data-binding requests for this module's 90 layouts. A layout resource id is turned into
 * a dense local number from 1 to 90 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then routes
 * that number to one of two switch methods, whose matching case checks the root view's tag before
 * constructing the binding class. getLayoutId runs the other direction, turning a root tag such as
 * "layout/dialog_web_0" back into its resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names the two variable ids kept in InnerBrLookup. All tables are static and
 * filled once during class initialisation, so instances carry no state of their own.
 * collectDependencies hands the data binding runtime six further mappers from other modules to
 * consult alongside this one.
 */
package com.net.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.net.common.databinding.ActivityAboutUsBindingImpl;
import com.net.common.databinding.ActivityDeleteAccountBindingImpl;
import com.net.common.databinding.ActivityGamePlayBindingImpl;
import com.net.common.databinding.ActivityLoginWechatBindingImpl;
import com.net.common.databinding.ActivityMainBindingImpl;
import com.net.common.databinding.ActivityMainPetbetuBindingImpl;
import com.net.common.databinding.ActivityMineBindingImpl;
import com.net.common.databinding.ActivityPetExceptionAddBindingImpl;
import com.net.common.databinding.ActivityPetExceptionBindingImpl;
import com.net.common.databinding.ActivityPetWeightAddBindingImpl;
import com.net.common.databinding.ActivityPetWeightBindingImpl;
import com.net.common.databinding.ActivityPetWeightDetailBindingImpl;
import com.net.common.databinding.ActivityReviewArticleDetailBindingImpl;
import com.net.common.databinding.ActivitySecondSplashAdBindingImpl;
import com.net.common.databinding.ActivitySplashBindingImpl;
import com.net.common.databinding.ActivitySplashGuideBindingImpl;
import com.net.common.databinding.ActivityTixianListBindingImpl;
import com.net.common.databinding.ActivityWebBindingImpl;
import com.net.common.databinding.DevelopToolBindingImpl;
import com.net.common.databinding.DialogAgreementBindingImpl;
import com.net.common.databinding.DialogBirthdateSelectBindingImpl;
import com.net.common.databinding.DialogCheckUsbDebugBindingImpl;
import com.net.common.databinding.DialogDailyTaskBindingImpl;
import com.net.common.databinding.DialogDeleteConfimBindingImpl;
import com.net.common.databinding.DialogDeleteTipsBindingImpl;
import com.net.common.databinding.DialogExceptionTypeBindingImpl;
import com.net.common.databinding.DialogExitTipsBindingImpl;
import com.net.common.databinding.DialogGainAdRewardBindingImpl;
import com.net.common.databinding.DialogGameChallengeFailedBindingImpl;
import com.net.common.databinding.DialogGameChallengeGuideBindingImpl;
import com.net.common.databinding.DialogGameChallengeRecordBindingImpl;
import com.net.common.databinding.DialogGameChallengeRuleBindingImpl;
import com.net.common.databinding.DialogGameChallengeSucceedBindingImpl;
import com.net.common.databinding.DialogGameChallengeTipsBindingImpl;
import com.net.common.databinding.DialogGameChallengeWelfareBindingImpl;
import com.net.common.databinding.DialogGameFailBindingImpl;
import com.net.common.databinding.DialogGameNewChallengeBindingImpl;
import com.net.common.databinding.DialogGameRewardBindingImpl;
import com.net.common.databinding.DialogGxCrossBindingImpl;
import com.net.common.databinding.DialogGxRewardBindingImpl;
import com.net.common.databinding.DialogHasSimBindingImpl;
import com.net.common.databinding.DialogImagePickSelectBindingImpl;
import com.net.common.databinding.DialogImproveBindingImpl;
import com.net.common.databinding.DialogLevelBindingImpl;
import com.net.common.databinding.DialogLevelUpBindingImpl;
import com.net.common.databinding.DialogLoginTipsBindingImpl;
import com.net.common.databinding.DialogNewVersionBindingImpl;
import com.net.common.databinding.DialogPaymentBindingImpl;
import com.net.common.databinding.DialogPermissionExplainBindingImpl;
import com.net.common.databinding.DialogPermissionTipBindingImpl;
import com.net.common.databinding.DialogPictureSelectPermissionBindingImpl;
import com.net.common.databinding.DialogPrivacyPolicyBindingImpl;
import com.net.common.databinding.DialogPrivacyPolicyRemainBindingImpl;
import com.net.common.databinding.DialogPropBindingImpl;
import com.net.common.databinding.DialogQuiteAppBindingImpl;
import com.net.common.databinding.DialogRateUpBindingImpl;
import com.net.common.databinding.DialogRealNameVerifyBindingImpl;
import com.net.common.databinding.DialogRedCoinsRewardResultBindingImpl;
import com.net.common.databinding.DialogSelectTxWayBindingImpl;
import com.net.common.databinding.DialogShareBindingImpl;
import com.net.common.databinding.DialogTxRedMainBindingImpl;
import com.net.common.databinding.DialogTxRewardBindingImpl;
import com.net.common.databinding.DialogTxSuccessBindingImpl;
import com.net.common.databinding.DialogTxTipsBindingImpl;
import com.net.common.databinding.DialogUserCenterBindingImpl;
import com.net.common.databinding.DialogWebBindingImpl;
import com.net.common.databinding.DialogWithdrawPayBindingImpl;
import com.net.common.databinding.DialogWithdrawRmbBindingImpl;
import com.net.common.databinding.DialogWithdrawTagBindingImpl;
import com.net.common.databinding.FragmentDialogPermissionBindingImpl;
import com.net.common.databinding.FragmentMainHomeTabBindingImpl;
import com.net.common.databinding.FragmentMainMineBindingImpl;
import com.net.common.databinding.FragmentTestTagBindingImpl;
import com.net.common.databinding.ItemArticleListBindingImpl;
import com.net.common.databinding.ItemChallengeRecordBindingImpl;
import com.net.common.databinding.ItemDailyTaskBindingImpl;
import com.net.common.databinding.ItemFeedAdBindingImpl;
import com.net.common.databinding.ItemFeedAdByMineBindingImpl;
import com.net.common.databinding.ItemLevelBindingImpl;
import com.net.common.databinding.ItemPetExceptionBindingImpl;
import com.net.common.databinding.ItemPetWeightBindingImpl;
import com.net.common.databinding.ItemPetWeightDetailBindingImpl;
import com.net.common.databinding.ItemShareBindingImpl;
import com.net.common.databinding.ItemSplashGuideBannerBindingImpl;
import com.net.common.databinding.ItemTabMineFuncInfoBindingImpl;
import com.net.common.databinding.ItemTixianBindingImpl;
import com.net.common.databinding.ItemTixianRedMainBindingImpl;
import com.net.common.databinding.ItemWithdrawRmbBindingImpl;
import com.net.common.databinding.TestBindingImpl;
import com.net.common.databinding.ViewNetErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The miss values returned here are null from getDataBinder and 0 from getLayoutId, so a caller
 * can tell "not a layout of this mapper" apart from the exceptions, which mean a known layout
 * whose root view is wrongly tagged.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so in
   * getDataBinder's "> 0" test 0 can only mean an unknown layout. The numbers are dense and run in
   * the same order as the switch cases, which is what lets the (n - 1) / 50 division pick the
   * right switch method.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYGAMEPLAY = 3;

  private static final int LAYOUT_ACTIVITYLOGINWECHAT = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMAINPETBETU = 6;

  private static final int LAYOUT_ACTIVITYMINE = 7;

  private static final int LAYOUT_ACTIVITYPETEXCEPTION = 8;

  private static final int LAYOUT_ACTIVITYPETEXCEPTIONADD = 9;

  private static final int LAYOUT_ACTIVITYPETWEIGHT = 10;

  private static final int LAYOUT_ACTIVITYPETWEIGHTADD = 11;

  private static final int LAYOUT_ACTIVITYPETWEIGHTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYREVIEWARTICLEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYSECONDSPLASHAD = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYSPLASHGUIDE = 16;

  private static final int LAYOUT_ACTIVITYTIXIANLIST = 17;

  private static final int LAYOUT_ACTIVITYWEB = 18;

  /**
   * develop_tool sits between the activity_ and dialog_ numbers only because the constants follow
   * alphabetical layout-name order; its number, 19, has no other meaning beyond selecting the
   * case.
   */
  private static final int LAYOUT_DEVELOPTOOL = 19;

  private static final int LAYOUT_DIALOGAGREEMENT = 20;

  private static final int LAYOUT_DIALOGBIRTHDATESELECT = 21;

  private static final int LAYOUT_DIALOGCHECKUSBDEBUG = 22;

  private static final int LAYOUT_DIALOGDAILYTASK = 23;

  private static final int LAYOUT_DIALOGDELETECONFIM = 24;

  private static final int LAYOUT_DIALOGDELETETIPS = 25;

  private static final int LAYOUT_DIALOGEXCEPTIONTYPE = 26;

  private static final int LAYOUT_DIALOGEXITTIPS = 27;

  private static final int LAYOUT_DIALOGGAINADREWARD = 28;

  private static final int LAYOUT_DIALOGGAMECHALLENGEFAILED = 29;

  private static final int LAYOUT_DIALOGGAMECHALLENGEGUIDE = 30;

  private static final int LAYOUT_DIALOGGAMECHALLENGERECORD = 31;

  private static final int LAYOUT_DIALOGGAMECHALLENGERULE = 32;

  private static final int LAYOUT_DIALOGGAMECHALLENGESUCCEED = 33;

  private static final int LAYOUT_DIALOGGAMECHALLENGETIPS = 34;

  private static final int LAYOUT_DIALOGGAMECHALLENGEWELFARE = 35;

  private static final int LAYOUT_DIALOGGAMEFAIL = 36;

  private static final int LAYOUT_DIALOGGAMENEWCHALLENGE = 37;

  private static final int LAYOUT_DIALOGGAMEREWARD = 38;

  private static final int LAYOUT_DIALOGGXCROSS = 39;

  private static final int LAYOUT_DIALOGGXREWARD = 40;

  private static final int LAYOUT_DIALOGHASSIM = 41;

  private static final int LAYOUT_DIALOGIMAGEPICKSELECT = 42;

  private static final int LAYOUT_DIALOGIMPROVE = 43;

  private static final int LAYOUT_DIALOGLEVEL = 44;

  private static final int LAYOUT_DIALOGLEVELUP = 45;

  private static final int LAYOUT_DIALOGLOGINTIPS = 46;

  private static final int LAYOUT_DIALOGNEWVERSION = 47;

  private static final int LAYOUT_DIALOGPAYMENT = 48;

  private static final int LAYOUT_DIALOGPERMISSIONEXPLAIN = 49;

  /**
   * 50 is the highest number that falls in group 0, because (50 - 1) / 50 = 0. It is therefore the
   * final case that internalGetViewDataBinding0 can ever receive.
   */
  private static final int LAYOUT_DIALOGPERMISSIONTIP = 50;

  /**
   * First number of group 1, because (51 - 1) / 50 = 1. This layout and every later one up to 90
   * must have its case in internalGetViewDataBinding1. A case placed in the other method would
   * never be reached, and getDataBinder would silently return null.
   */
  private static final int LAYOUT_DIALOGPICTURESELECTPERMISSION = 51;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 52;

  private static final int LAYOUT_DIALOGPRIVACYPOLICYREMAIN = 53;

  private static final int LAYOUT_DIALOGPROP = 54;

  private static final int LAYOUT_DIALOGQUITEAPP = 55;

  private static final int LAYOUT_DIALOGRATEUP = 56;

  private static final int LAYOUT_DIALOGREALNAMEVERIFY = 57;

  private static final int LAYOUT_DIALOGREDCOINSREWARDRESULT = 58;

  private static final int LAYOUT_DIALOGSELECTTXWAY = 59;

  private static final int LAYOUT_DIALOGSHARE = 60;

  private static final int LAYOUT_DIALOGTXREDMAIN = 61;

  private static final int LAYOUT_DIALOGTXREWARD = 62;

  private static final int LAYOUT_DIALOGTXSUCCESS = 63;

  private static final int LAYOUT_DIALOGTXTIPS = 64;

  private static final int LAYOUT_DIALOGUSERCENTER = 65;

  private static final int LAYOUT_DIALOGWEB = 66;

  private static final int LAYOUT_DIALOGWITHDRAWPAY = 67;

  private static final int LAYOUT_DIALOGWITHDRAWRMB = 68;

  private static final int LAYOUT_DIALOGWITHDRAWTAG = 69;

  /**
   * Numbers 70 to 73 cover the fragment_ layouts and 74 to 88 the item_ layouts. All of them fall
   * in group 1 and, like the rest, are bound from a single root view.
   */
  private static final int LAYOUT_FRAGMENTDIALOGPERMISSION = 70;

  private static final int LAYOUT_FRAGMENTMAINHOMETAB = 71;

  private static final int LAYOUT_FRAGMENTMAINMINE = 72;

  private static final int LAYOUT_FRAGMENTTESTTAG = 73;

  private static final int LAYOUT_ITEMARTICLELIST = 74;

  private static final int LAYOUT_ITEMCHALLENGERECORD = 75;

  private static final int LAYOUT_ITEMDAILYTASK = 76;

  private static final int LAYOUT_ITEMFEEDAD = 77;

  private static final int LAYOUT_ITEMFEEDADBYMINE = 78;

  private static final int LAYOUT_ITEMLEVEL = 79;

  private static final int LAYOUT_ITEMPETEXCEPTION = 80;

  private static final int LAYOUT_ITEMPETWEIGHT = 81;

  private static final int LAYOUT_ITEMPETWEIGHTDETAIL = 82;

  private static final int LAYOUT_ITEMSHARE = 83;

  private static final int LAYOUT_ITEMSPLASHGUIDEBANNER = 84;

  private static final int LAYOUT_ITEMTABMINEFUNCINFO = 85;

  private static final int LAYOUT_ITEMTIXIAN = 86;

  private static final int LAYOUT_ITEMTIXIANREDMAIN = 87;

  private static final int LAYOUT_ITEMWITHDRAWRMB = 88;

  private static final int LAYOUT_TEST = 89;

  /**
   * 90 is the highest number and matches the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and of
   * the InnerLayoutIdLookup map. A 91st layout would still land in group 1, since (91 - 1) / 50 =
   * 1. Numbers above 100 would give index 2, which has no branch in getDataBinder.
   */
  private static final int LAYOUT_VIEWNETERROR = 90;

  /**
   * Keys are platform layout resource ids, which are large, non-contiguous ints, so a sparse
   * int-to-int map is used instead of an array indexed by id; lookups avoid boxing and run as a
   * binary search over the 90 sorted keys. The capacity of 90 equals the number of put calls
   * below, so the backing arrays do not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Runs once during class initialisation, before any getDataBinder call can read the table.
    // Each R.layout id must appear only once, because a second put with the same key would replace
    // the earlier local number and make one layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_play, LAYOUT_ACTIVITYGAMEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_wechat, LAYOUT_ACTIVITYLOGINWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_petbetu, LAYOUT_ACTIVITYMAINPETBETU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_exception, LAYOUT_ACTIVITYPETEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_exception_add, LAYOUT_ACTIVITYPETEXCEPTIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_weight, LAYOUT_ACTIVITYPETWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_weight_add, LAYOUT_ACTIVITYPETWEIGHTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pet_weight_detail, LAYOUT_ACTIVITYPETWEIGHTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_article_detail, LAYOUT_ACTIVITYREVIEWARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_splash_ad, LAYOUT_ACTIVITYSECONDSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_guide, LAYOUT_ACTIVITYSPLASHGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tixian_list, LAYOUT_ACTIVITYTIXIANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.develop_tool, LAYOUT_DEVELOPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_birthdate_select, LAYOUT_DIALOGBIRTHDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_usb_debug, LAYOUT_DIALOGCHECKUSBDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_task, LAYOUT_DIALOGDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_confim, LAYOUT_DIALOGDELETECONFIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_tips, LAYOUT_DIALOGDELETETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exception_type, LAYOUT_DIALOGEXCEPTIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_tips, LAYOUT_DIALOGEXITTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gain_ad_reward, LAYOUT_DIALOGGAINADREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_challenge_failed, LAYOUT_DIALOGGAMECHALLENGEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_challenge_guide, LAYOUT_DIALOGGAMECHALLENGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_challenge_record, LAYOUT_DIALOGGAMECHALLENGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_challenge_rule, LAYOUT_DIALOGGAMECHALLENGERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_challenge_succeed, LAYOUT_DIALOGGAMECHALLENGESUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_challenge_tips, LAYOUT_DIALOGGAMECHALLENGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_challenge_welfare, LAYOUT_DIALOGGAMECHALLENGEWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_fail, LAYOUT_DIALOGGAMEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_new_challenge, LAYOUT_DIALOGGAMENEWCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_reward, LAYOUT_DIALOGGAMEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gx_cross, LAYOUT_DIALOGGXCROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gx_reward, LAYOUT_DIALOGGXREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_has_sim, LAYOUT_DIALOGHASSIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_pick_select, LAYOUT_DIALOGIMAGEPICKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_improve, LAYOUT_DIALOGIMPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level, LAYOUT_DIALOGLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_up, LAYOUT_DIALOGLEVELUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_tips, LAYOUT_DIALOGLOGINTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment, LAYOUT_DIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_explain, LAYOUT_DIALOGPERMISSIONEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tip, LAYOUT_DIALOGPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture_select_permission, LAYOUT_DIALOGPICTURESELECTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_remain, LAYOUT_DIALOGPRIVACYPOLICYREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prop, LAYOUT_DIALOGPROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quite_app, LAYOUT_DIALOGQUITEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_up, LAYOUT_DIALOGRATEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_verify, LAYOUT_DIALOGREALNAMEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coins_reward_result, LAYOUT_DIALOGREDCOINSREWARDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_tx_way, LAYOUT_DIALOGSELECTTXWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tx_red_main, LAYOUT_DIALOGTXREDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tx_reward, LAYOUT_DIALOGTXREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tx_success, LAYOUT_DIALOGTXSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tx_tips, LAYOUT_DIALOGTXTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_center, LAYOUT_DIALOGUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web, LAYOUT_DIALOGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_pay, LAYOUT_DIALOGWITHDRAWPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_rmb, LAYOUT_DIALOGWITHDRAWRMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_tag, LAYOUT_DIALOGWITHDRAWTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_permission, LAYOUT_FRAGMENTDIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home_tab, LAYOUT_FRAGMENTMAINHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_tag, LAYOUT_FRAGMENTTESTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list, LAYOUT_ITEMARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_challenge_record, LAYOUT_ITEMCHALLENGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_task, LAYOUT_ITEMDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_ad, LAYOUT_ITEMFEEDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_ad_by_mine, LAYOUT_ITEMFEEDADBYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_exception, LAYOUT_ITEMPETEXCEPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_weight, LAYOUT_ITEMPETWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pet_weight_detail, LAYOUT_ITEMPETWEIGHTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splash_guide_banner, LAYOUT_ITEMSPLASHGUIDEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_mine_func_info, LAYOUT_ITEMTABMINEFUNCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tixian, LAYOUT_ITEMTIXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tixian_red_main, LAYOUT_ITEMTIXIANREDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_rmb, LAYOUT_ITEMWITHDRAWRMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test, LAYOUT_TEST);
    // Last entry. The constants, these puts, both switch methods and InnerLayoutIdLookup must be
    // changed together whenever a layout is added or removed, or a layout becomes bindable in one
    // direction only.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_net_error, LAYOUT_VIEWNETERROR);
  }

  /**
   * Single-root binding lookup. Example: R.layout.dialog_share maps to 60, the group index is (60
   * - 1) / 50 = 1, and internalGetViewDataBinding1 builds DialogShareBindingImpl if the root tag
   * is "layout/dialog_share_0". A resource id missing from the table gives 0 and skips straight to
   * the null return, without the view's tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup miss yields 0, and every stored value lies between 1 and 90, so this test separates
    // known layouts from unknown ones with no further range check.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag raises a RuntimeException, whereas an
      // unknown layout id merely returns null, so a view lacking its layout tag is reported as an
      // error rather than passed over.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int index = (localizedLayoutId - 1) / 50;
      // Example of the division: number 17 gives 16 / 50 = 0 and number 89 gives 88 / 50 = 1. Only
      // the two indexes produced by numbers 1 to 90 have branches; any other index falls out of
      // the switch to the null return.
      switch(index) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP and for numbers with no
    // matching case in the selected group. Returning null lets the caller move on instead of
    // failing.
    return null;
  }

  /**
   * Overload for layouts bound over several root views. A null or empty array returns null at
   * once. For a known layout only the first view's tag is checked, and a null tag throws. No case
   * here constructs a binding, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of any further views in the array are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts exactly one tag, "layout/<layout name>_0",
   * compared with String.equals called on the literal, so a tag of any other type or text fails
   * the test. On a match, the component and view go straight to the binding constructor; on a
   * mismatch, an IllegalArgumentException naming the layout and the received tag is thrown.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: R.layout.activity_about_us maps to 1, (1 - 1) / 50 = 0, so the request arrives in
      // this method and succeeds only when the root tag is exactly "layout/activity_about_us_0".
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          // No check is made on component here; it is handed to the binding constructor exactly as
          // getDataBinder received it.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Thrown instead of returning null: the layout id is known at this point, so a different
        // tag means the view was not inflated from this layout's tagged root. The received tag is
        // included in the message to show what was found instead.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEPLAY: {
        if ("layout/activity_game_play_0".equals(tag)) {
          return new ActivityGamePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWECHAT: {
        if ("layout/activity_login_wechat_0".equals(tag)) {
          return new ActivityLoginWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_wechat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINPETBETU: {
        if ("layout/activity_main_petbetu_0".equals(tag)) {
          return new ActivityMainPetbetuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_petbetu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETEXCEPTION: {
        if ("layout/activity_pet_exception_0".equals(tag)) {
          return new ActivityPetExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_exception is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETEXCEPTIONADD: {
        if ("layout/activity_pet_exception_add_0".equals(tag)) {
          return new ActivityPetExceptionAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_exception_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETWEIGHT: {
        if ("layout/activity_pet_weight_0".equals(tag)) {
          return new ActivityPetWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETWEIGHTADD: {
        if ("layout/activity_pet_weight_add_0".equals(tag)) {
          return new ActivityPetWeightAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_weight_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPETWEIGHTDETAIL: {
        if ("layout/activity_pet_weight_detail_0".equals(tag)) {
          return new ActivityPetWeightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pet_weight_detail is invalid. Received: " + tag);
      }
      // Number 13 gives (13 - 1) / 50 = 0, so this detail layout is served by the first group,
      // like every activity_ layout.
      case  LAYOUT_ACTIVITYREVIEWARTICLEDETAIL: {
        if ("layout/activity_review_article_detail_0".equals(tag)) {
          return new ActivityReviewArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDSPLASHAD: {
        if ("layout/activity_second_splash_ad_0".equals(tag)) {
          return new ActivitySecondSplashAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_splash_ad is invalid. Received: " + tag);
      }
      // activity_splash (15) and activity_splash_guide (16) share a name prefix, but the whole tag
      // is compared, so "layout/activity_splash_guide_0" never satisfies this case and vice versa.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHGUIDE: {
        if ("layout/activity_splash_guide_0".equals(tag)) {
          return new ActivitySplashGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIXIANLIST: {
        if ("layout/activity_tixian_list_0".equals(tag)) {
          return new ActivityTixianListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tixian_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // The expected tag is always built from the layout file name alone, so develop_tool expects
      // "layout/develop_tool_0" even though it has no activity_ or dialog_ prefix.
      case  LAYOUT_DEVELOPTOOL: {
        if ("layout/develop_tool_0".equals(tag)) {
          return new DevelopToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for develop_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIRTHDATESELECT: {
        if ("layout/dialog_birthdate_select_0".equals(tag)) {
          return new DialogBirthdateSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_birthdate_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKUSBDEBUG: {
        if ("layout/dialog_check_usb_debug_0".equals(tag)) {
          return new DialogCheckUsbDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_usb_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDAILYTASK: {
        if ("layout/dialog_daily_task_0".equals(tag)) {
          return new DialogDailyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_task is invalid. Received: " + tag);
      }
      // delete_confim is spelled as the layout name is spelled. The constant, this tag literal and
      // the InnerLayoutIdLookup key all use that same spelling, and changing only one of them
      // would make the tag check fail or the reverse lookup return 0.
      case  LAYOUT_DIALOGDELETECONFIM: {
        if ("layout/dialog_delete_confim_0".equals(tag)) {
          return new DialogDeleteConfimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confim is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETETIPS: {
        if ("layout/dialog_delete_tips_0".equals(tag)) {
          return new DialogDeleteTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXCEPTIONTYPE: {
        if ("layout/dialog_exception_type_0".equals(tag)) {
          return new DialogExceptionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exception_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITTIPS: {
        if ("layout/dialog_exit_tips_0".equals(tag)) {
          return new DialogExitTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAINADREWARD: {
        if ("layout/dialog_gain_ad_reward_0".equals(tag)) {
          return new DialogGainAdRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gain_ad_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMECHALLENGEFAILED: {
        if ("layout/dialog_game_challenge_failed_0".equals(tag)) {
          return new DialogGameChallengeFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_challenge_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMECHALLENGEGUIDE: {
        if ("layout/dialog_game_challenge_guide_0".equals(tag)) {
          return new DialogGameChallengeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_challenge_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMECHALLENGERECORD: {
        if ("layout/dialog_game_challenge_record_0".equals(tag)) {
          return new DialogGameChallengeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_challenge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMECHALLENGERULE: {
        if ("layout/dialog_game_challenge_rule_0".equals(tag)) {
          return new DialogGameChallengeRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_challenge_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMECHALLENGESUCCEED: {
        if ("layout/dialog_game_challenge_succeed_0".equals(tag)) {
          return new DialogGameChallengeSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_challenge_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMECHALLENGETIPS: {
        if ("layout/dialog_game_challenge_tips_0".equals(tag)) {
          return new DialogGameChallengeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_challenge_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMECHALLENGEWELFARE: {
        if ("layout/dialog_game_challenge_welfare_0".equals(tag)) {
          return new DialogGameChallengeWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_challenge_welfare is invalid. Received: " + tag);
      }
      // dialog_game_fail (36) and dialog_game_challenge_failed (29) are separate layouts with
      // separate binding classes; a view of one is rejected by the other's case because the tags
      // differ.
      case  LAYOUT_DIALOGGAMEFAIL: {
        if ("layout/dialog_game_fail_0".equals(tag)) {
          return new DialogGameFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMENEWCHALLENGE: {
        if ("layout/dialog_game_new_challenge_0".equals(tag)) {
          return new DialogGameNewChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_new_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMEREWARD: {
        if ("layout/dialog_game_reward_0".equals(tag)) {
          return new DialogGameRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGXCROSS: {
        if ("layout/dialog_gx_cross_0".equals(tag)) {
          return new DialogGxCrossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gx_cross is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGXREWARD: {
        if ("layout/dialog_gx_reward_0".equals(tag)) {
          return new DialogGxRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gx_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHASSIM: {
        if ("layout/dialog_has_sim_0".equals(tag)) {
          return new DialogHasSimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_has_sim is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAGEPICKSELECT: {
        if ("layout/dialog_image_pick_select_0".equals(tag)) {
          return new DialogImagePickSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_pick_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMPROVE: {
        if ("layout/dialog_improve_0".equals(tag)) {
          return new DialogImproveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_improve is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEVEL: {
        if ("layout/dialog_level_0".equals(tag)) {
          return new DialogLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEVELUP: {
        if ("layout/dialog_level_up_0".equals(tag)) {
          return new DialogLevelUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINTIPS: {
        if ("layout/dialog_login_tips_0".equals(tag)) {
          return new DialogLoginTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWVERSION: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENT: {
        if ("layout/dialog_payment_0".equals(tag)) {
          return new DialogPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONEXPLAIN: {
        if ("layout/dialog_permission_explain_0".equals(tag)) {
          return new DialogPermissionExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_explain is invalid. Received: " + tag);
      }
      // Number 50, the last case this group can receive; any layout numbered 51 or above is routed
      // to internalGetViewDataBinding1 and never reaches this switch.
      case  LAYOUT_DIALOGPERMISSIONTIP: {
        if ("layout/dialog_permission_tip_0".equals(tag)) {
          return new DialogPermissionTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
      }
    }
    // Reached only when a number from 1 to 50 has no case in this switch; the null is returned to
    // getDataBinder and passed straight on to its caller.
    return null;
  }

  /**
   * Same tag check and construction as the first group, for local numbers 51 to 90. Any new layout
   * numbered up to 100 also belongs in this method, because (100 - 1) / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 gives (51 - 1) / 50 = 1, which routes R.layout.dialog_picture_select_permission
      // here rather than to the first group.
      case  LAYOUT_DIALOGPICTURESELECTPERMISSION: {
        if ("layout/dialog_picture_select_permission_0".equals(tag)) {
          return new DialogPictureSelectPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picture_select_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICYREMAIN: {
        if ("layout/dialog_privacy_policy_remain_0".equals(tag)) {
          return new DialogPrivacyPolicyRemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy_remain is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROP: {
        if ("layout/dialog_prop_0".equals(tag)) {
          return new DialogPropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUITEAPP: {
        if ("layout/dialog_quite_app_0".equals(tag)) {
          return new DialogQuiteAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quite_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUP: {
        if ("layout/dialog_rate_up_0".equals(tag)) {
          return new DialogRateUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREALNAMEVERIFY: {
        if ("layout/dialog_real_name_verify_0".equals(tag)) {
          return new DialogRealNameVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_real_name_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREDCOINSREWARDRESULT: {
        if ("layout/dialog_red_coins_reward_result_0".equals(tag)) {
          return new DialogRedCoinsRewardResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_coins_reward_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTTXWAY: {
        if ("layout/dialog_select_tx_way_0".equals(tag)) {
          return new DialogSelectTxWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_tx_way is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTXREDMAIN: {
        if ("layout/dialog_tx_red_main_0".equals(tag)) {
          return new DialogTxRedMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tx_red_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTXREWARD: {
        if ("layout/dialog_tx_reward_0".equals(tag)) {
          return new DialogTxRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tx_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTXSUCCESS: {
        if ("layout/dialog_tx_success_0".equals(tag)) {
          return new DialogTxSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tx_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTXTIPS: {
        if ("layout/dialog_tx_tips_0".equals(tag)) {
          return new DialogTxTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tx_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERCENTER: {
        if ("layout/dialog_user_center_0".equals(tag)) {
          return new DialogUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEB: {
        if ("layout/dialog_web_0".equals(tag)) {
          return new DialogWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHDRAWPAY: {
        if ("layout/dialog_withdraw_pay_0".equals(tag)) {
          return new DialogWithdrawPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_pay is invalid. Received: " + tag);
      }
      // dialog_withdraw_rmb (68) and item_withdraw_rmb (88) are different layouts with different
      // binding classes and tags; both fall in this group, so neither is affected by the group
      // boundary at 50.
      case  LAYOUT_DIALOGWITHDRAWRMB: {
        if ("layout/dialog_withdraw_rmb_0".equals(tag)) {
          return new DialogWithdrawRmbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_rmb is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWITHDRAWTAG: {
        if ("layout/dialog_withdraw_tag_0".equals(tag)) {
          return new DialogWithdrawTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_tag is invalid. Received: " + tag);
      }
      // The fragment_ and item_ cases use the same single-view constructor as the dialogs, so
      // their bindings are produced only through the View overload of getDataBinder and never
      // through the View[] one.
      case  LAYOUT_FRAGMENTDIALOGPERMISSION: {
        if ("layout/fragment_dialog_permission_0".equals(tag)) {
          return new FragmentDialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINHOMETAB: {
        if ("layout/fragment_main_home_tab_0".equals(tag)) {
          return new FragmentMainHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMINE: {
        if ("layout/fragment_main_mine_0".equals(tag)) {
          return new FragmentMainMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTTAG: {
        if ("layout/fragment_test_tag_0".equals(tag)) {
          return new FragmentTestTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLELIST: {
        if ("layout/item_article_list_0".equals(tag)) {
          return new ItemArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHALLENGERECORD: {
        if ("layout/item_challenge_record_0".equals(tag)) {
          return new ItemChallengeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_challenge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAILYTASK: {
        if ("layout/item_daily_task_0".equals(tag)) {
          return new ItemDailyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDAD: {
        if ("layout/item_feed_ad_0".equals(tag)) {
          return new ItemFeedAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDADBYMINE: {
        if ("layout/item_feed_ad_by_mine_0".equals(tag)) {
          return new ItemFeedAdByMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_ad_by_mine is invalid. Received: " + tag);
      }
      // Round trip example: getLayoutId("layout/item_level_0") returns R.layout.item_level.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that id to 79, (79 - 1) / 50 = 1 selects this method, and
      // the same tag then passes this check.
      case  LAYOUT_ITEMLEVEL: {
        if ("layout/item_level_0".equals(tag)) {
          return new ItemLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPETEXCEPTION: {
        if ("layout/item_pet_exception_0".equals(tag)) {
          return new ItemPetExceptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pet_exception is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPETWEIGHT: {
        if ("layout/item_pet_weight_0".equals(tag)) {
          return new ItemPetWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pet_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPETWEIGHTDETAIL: {
        if ("layout/item_pet_weight_detail_0".equals(tag)) {
          return new ItemPetWeightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pet_weight_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPLASHGUIDEBANNER: {
        if ("layout/item_splash_guide_banner_0".equals(tag)) {
          return new ItemSplashGuideBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash_guide_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABMINEFUNCINFO: {
        if ("layout/item_tab_mine_func_info_0".equals(tag)) {
          return new ItemTabMineFuncInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_mine_func_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIXIAN: {
        if ("layout/item_tixian_0".equals(tag)) {
          return new ItemTixianBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tixian is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIXIANREDMAIN: {
        if ("layout/item_tixian_red_main_0".equals(tag)) {
          return new ItemTixianRedMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tixian_red_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWRMB: {
        if ("layout/item_withdraw_rmb_0".equals(tag)) {
          return new ItemWithdrawRmbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_rmb is invalid. Received: " + tag);
      }
      // Number 89, so (89 - 1) / 50 = 1. The expected tag is "layout/test_0", following the same
      // name-plus-"_0" rule as every other case.
      case  LAYOUT_TEST: {
        if ("layout/test_0".equals(tag)) {
          return new TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
      }
      // Number 90, the highest local number; it is the last value the dense 1-to-90 numbering
      // allows with the present table sizes.
      case  LAYOUT_VIEWNETERROR: {
        if ("layout/view_net_error_0".equals(tag)) {
          return new ViewNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
      }
    }
    // Reached only when a number from 51 to 90 has no case here; as in the first group, the null
    // goes back to getDataBinder unchanged.
    return null;
  }

  /**
   * Reverse of the binding lookup, from a root tag to its R.layout id. A null tag and a tag
   * missing from the map both return 0, which Android never assigns as a resource id. Example:
   * "layout/item_level_0" returns R.layout.item_level, the key INTERNAL_LAYOUT_ID_LOOKUP maps to
   * 79.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class, so its 90 puts
    // run on the first non-null lookup rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all" and 1 gives "viewModel".
   * SparseArray.get returns null for any other id, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list, and new mapper instances, on every call; the capacity of 6 equals the
   * number of adds. Each entry is another module's mapper for the runtime to consult alongside
   * this one, so layouts from those modules stay bindable.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zalrotia.xtheme.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose static block runs on first use by convertBrIdToString; after that, the
   * SparseArray is only read. Its capacity of 2 equals its entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids run 0 and 1 with no gap, so any id of 2 or more is absent and convertBrIdToString
      // returns null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder used only by getLayoutId. Each key must match, character for character, the tag literal
   * tested in the switch methods. Otherwise a tag that getDataBinder accepts would be unknown to
   * getLayoutId, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Each value is the same resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key, closing
      // the loop from tag to resource id to local number to binding class.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_delete_account_0", R.layout.activity_delete_account);
      sKeys.put("layout/activity_game_play_0", R.layout.activity_game_play);
      sKeys.put("layout/activity_login_wechat_0", R.layout.activity_login_wechat);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_petbetu_0", R.layout.activity_main_petbetu);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_pet_exception_0", R.layout.activity_pet_exception);
      sKeys.put("layout/activity_pet_exception_add_0", R.layout.activity_pet_exception_add);
      sKeys.put("layout/activity_pet_weight_0", R.layout.activity_pet_weight);
      sKeys.put("layout/activity_pet_weight_add_0", R.layout.activity_pet_weight_add);
      sKeys.put("layout/activity_pet_weight_detail_0", R.layout.activity_pet_weight_detail);
      sKeys.put("layout/activity_review_article_detail_0", R.layout.activity_review_article_detail);
      sKeys.put("layout/activity_second_splash_ad_0", R.layout.activity_second_splash_ad);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_guide_0", R.layout.activity_splash_guide);
      sKeys.put("layout/activity_tixian_list_0", R.layout.activity_tixian_list);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/develop_tool_0", R.layout.develop_tool);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_birthdate_select_0", R.layout.dialog_birthdate_select);
      sKeys.put("layout/dialog_check_usb_debug_0", R.layout.dialog_check_usb_debug);
      sKeys.put("layout/dialog_daily_task_0", R.layout.dialog_daily_task);
      sKeys.put("layout/dialog_delete_confim_0", R.layout.dialog_delete_confim);
      sKeys.put("layout/dialog_delete_tips_0", R.layout.dialog_delete_tips);
      sKeys.put("layout/dialog_exception_type_0", R.layout.dialog_exception_type);
      sKeys.put("layout/dialog_exit_tips_0", R.layout.dialog_exit_tips);
      sKeys.put("layout/dialog_gain_ad_reward_0", R.layout.dialog_gain_ad_reward);
      sKeys.put("layout/dialog_game_challenge_failed_0", R.layout.dialog_game_challenge_failed);
      sKeys.put("layout/dialog_game_challenge_guide_0", R.layout.dialog_game_challenge_guide);
      sKeys.put("layout/dialog_game_challenge_record_0", R.layout.dialog_game_challenge_record);
      sKeys.put("layout/dialog_game_challenge_rule_0", R.layout.dialog_game_challenge_rule);
      sKeys.put("layout/dialog_game_challenge_succeed_0", R.layout.dialog_game_challenge_succeed);
      sKeys.put("layout/dialog_game_challenge_tips_0", R.layout.dialog_game_challenge_tips);
      sKeys.put("layout/dialog_game_challenge_welfare_0", R.layout.dialog_game_challenge_welfare);
      sKeys.put("layout/dialog_game_fail_0", R.layout.dialog_game_fail);
      sKeys.put("layout/dialog_game_new_challenge_0", R.layout.dialog_game_new_challenge);
      sKeys.put("layout/dialog_game_reward_0", R.layout.dialog_game_reward);
      sKeys.put("layout/dialog_gx_cross_0", R.layout.dialog_gx_cross);
      sKeys.put("layout/dialog_gx_reward_0", R.layout.dialog_gx_reward);
      sKeys.put("layout/dialog_has_sim_0", R.layout.dialog_has_sim);
      sKeys.put("layout/dialog_image_pick_select_0", R.layout.dialog_image_pick_select);
      sKeys.put("layout/dialog_improve_0", R.layout.dialog_improve);
      sKeys.put("layout/dialog_level_0", R.layout.dialog_level);
      sKeys.put("layout/dialog_level_up_0", R.layout.dialog_level_up);
      sKeys.put("layout/dialog_login_tips_0", R.layout.dialog_login_tips);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      sKeys.put("layout/dialog_payment_0", R.layout.dialog_payment);
      sKeys.put("layout/dialog_permission_explain_0", R.layout.dialog_permission_explain);
      sKeys.put("layout/dialog_permission_tip_0", R.layout.dialog_permission_tip);
      sKeys.put("layout/dialog_picture_select_permission_0", R.layout.dialog_picture_select_permission);
      sKeys.put("layout/dialog_privacy_policy_0", R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_privacy_policy_remain_0", R.layout.dialog_privacy_policy_remain);
      sKeys.put("layout/dialog_prop_0", R.layout.dialog_prop);
      sKeys.put("layout/dialog_quite_app_0", R.layout.dialog_quite_app);
      sKeys.put("layout/dialog_rate_up_0", R.layout.dialog_rate_up);
      sKeys.put("layout/dialog_real_name_verify_0", R.layout.dialog_real_name_verify);
      sKeys.put("layout/dialog_red_coins_reward_result_0", R.layout.dialog_red_coins_reward_result);
      sKeys.put("layout/dialog_select_tx_way_0", R.layout.dialog_select_tx_way);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_tx_red_main_0", R.layout.dialog_tx_red_main);
      sKeys.put("layout/dialog_tx_reward_0", R.layout.dialog_tx_reward);
      sKeys.put("layout/dialog_tx_success_0", R.layout.dialog_tx_success);
      sKeys.put("layout/dialog_tx_tips_0", R.layout.dialog_tx_tips);
      sKeys.put("layout/dialog_user_center_0", R.layout.dialog_user_center);
      sKeys.put("layout/dialog_web_0", R.layout.dialog_web);
      sKeys.put("layout/dialog_withdraw_pay_0", R.layout.dialog_withdraw_pay);
      sKeys.put("layout/dialog_withdraw_rmb_0", R.layout.dialog_withdraw_rmb);
      sKeys.put("layout/dialog_withdraw_tag_0", R.layout.dialog_withdraw_tag);
      sKeys.put("layout/fragment_dialog_permission_0", R.layout.fragment_dialog_permission);
      sKeys.put("layout/fragment_main_home_tab_0", R.layout.fragment_main_home_tab);
      sKeys.put("layout/fragment_main_mine_0", R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_test_tag_0", R.layout.fragment_test_tag);
      sKeys.put("layout/item_article_list_0", R.layout.item_article_list);
      sKeys.put("layout/item_challenge_record_0", R.layout.item_challenge_record);
      sKeys.put("layout/item_daily_task_0", R.layout.item_daily_task);
      sKeys.put("layout/item_feed_ad_0", R.layout.item_feed_ad);
      sKeys.put("layout/item_feed_ad_by_mine_0", R.layout.item_feed_ad_by_mine);
      sKeys.put("layout/item_level_0", R.layout.item_level);
      sKeys.put("layout/item_pet_exception_0", R.layout.item_pet_exception);
      sKeys.put("layout/item_pet_weight_0", R.layout.item_pet_weight);
      sKeys.put("layout/item_pet_weight_detail_0", R.layout.item_pet_weight_detail);
      sKeys.put("layout/item_share_0", R.layout.item_share);
      sKeys.put("layout/item_splash_guide_banner_0", R.layout.item_splash_guide_banner);
      sKeys.put("layout/item_tab_mine_func_info_0", R.layout.item_tab_mine_func_info);
      sKeys.put("layout/item_tixian_0", R.layout.item_tixian);
      sKeys.put("layout/item_tixian_red_main_0", R.layout.item_tixian_red_main);
      sKeys.put("layout/item_withdraw_rmb_0", R.layout.item_withdraw_rmb);
      sKeys.put("layout/test_0", R.layout.test);
      // Last of the 90 entries. With the HashMap, a duplicate key would silently keep only the
      // later resource id, so each tag string must appear once.
      sKeys.put("layout/view_net_error_0", R.layout.view_net_error);
    }
  }
}
