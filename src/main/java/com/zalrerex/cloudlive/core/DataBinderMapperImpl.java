/*
 * Maps this module's data-binding layouts to their binding classes, and converts between ids and
 * names for the data-binding runtime. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small dense id from 1 to 34. The switch in getDataBinder then
 * matches the root view's tag string to pick the binding class to build. InnerLayoutIdLookup works
 * the other way, from tag string back to resource id, and InnerBrLookup turns numeric binding
 * variable ids into names. All tables are filled in static initializers and only read afterwards,
 * and collectDependencies hands back two further mappers.
 */
package com.zalrerex.cloudlive.core;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiEmptyWhiteboardBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ActivityLiveOneToMultiMediaLayoutBindingImpl;
import com.zalrerex.cloudlive.core.databinding.DialogFragmentOtmVoteBindingImpl;
import com.zalrerex.cloudlive.core.databinding.DialogOtmInputTextBindingImpl;
import com.zalrerex.cloudlive.core.databinding.DialogOtoInputTextBindingImpl;
import com.zalrerex.cloudlive.core.databinding.DialogOtoInputTextBindingSw480dpImpl;
import com.zalrerex.cloudlive.core.databinding.ItemDanmuBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemDialogFragmentOtmVoteBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemEmptyViewBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemLiveRtcChatAwardBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemLiveRtcChatBroadcastBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemLiveRtcChatLeftBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemLiveRtcChatLotteryWinListBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemLiveRtcChatRightBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemOneToMultiVideoBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemPopColorBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemPopColorBindingSw480dpImpl;
import com.zalrerex.cloudlive.core.databinding.ItemPopDrawBindingImplImpl;
import com.zalrerex.cloudlive.core.databinding.ItemPopDrawBindingImplSw480dpImpl;
import com.zalrerex.cloudlive.core.databinding.ItemPopStokeBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemPopStokeBindingSw480dpImpl;
import com.zalrerex.cloudlive.core.databinding.ItemPopUsefulExpressionsBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemRtcVideoBindingImpl;
import com.zalrerex.cloudlive.core.databinding.ItemVoteListEmptyViewBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmLeftOpratorBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveOtmRightOpratorBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcBottomBarBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreActLiveRtcToolBarBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreActivityOtmRollBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreItemOtmQuestionAnsBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreItemOtmQuestionQuesBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCoreLiveActOtoBindingImpl;
import com.zalrerex.cloudlive.core.databinding.PlayCorePopLineBindingImpl;
import com.zalrerex.cloudlive.core.databinding.RvEmptyBindingImpl;
import com.zalrerex.cloudlive.core.databinding.SwithModeLayoutBindingImpl;
import com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBindingImpl;
import com.zalrerex.cloudlive.core.databinding.TipNetWorkErrorBindingSw480dpImpl;
import com.zalrerex.cloudlive.core.databinding.WhiteboardOpratorParentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one query from the DataBinderMapper contract. No instance fields exist, so
 * every instance behaves the same and all state lives in the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as a layout outside this module. Each constant must stay unique and
   * match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYLIVEONETOMULTIEMPTYWHITEBOARD = 1;

  private static final int LAYOUT_ACTIVITYLIVEONETOMULTIMEDIALAYOUT = 2;

  private static final int LAYOUT_DIALOGFRAGMENTOTMVOTE = 3;

  private static final int LAYOUT_DIALOGOTMINPUTTEXT = 4;

  private static final int LAYOUT_DIALOGOTOINPUTTEXT = 5;

  private static final int LAYOUT_ITEMDANMU = 6;

  private static final int LAYOUT_ITEMDIALOGFRAGMENTOTMVOTE = 7;

  private static final int LAYOUT_ITEMEMPTYVIEW = 8;

  private static final int LAYOUT_ITEMLIVERTCCHATAWARD = 9;

  private static final int LAYOUT_ITEMLIVERTCCHATBROADCAST = 10;

  private static final int LAYOUT_ITEMLIVERTCCHATLEFT = 11;

  private static final int LAYOUT_ITEMLIVERTCCHATLOTTERYWINLIST = 12;

  private static final int LAYOUT_ITEMLIVERTCCHATRIGHT = 13;

  private static final int LAYOUT_ITEMONETOMULTIVIDEO = 14;

  private static final int LAYOUT_ITEMPOPCOLOR = 15;

  private static final int LAYOUT_ITEMPOPDRAW = 16;

  private static final int LAYOUT_ITEMPOPSTOKE = 17;

  private static final int LAYOUT_ITEMPOPUSEFULEXPRESSIONS = 18;

  private static final int LAYOUT_ITEMRTCVIDEO = 19;

  private static final int LAYOUT_ITEMVOTELISTEMPTYVIEW = 20;

  private static final int LAYOUT_PLAYCOREACTLIVEOTM = 21;

  private static final int LAYOUT_PLAYCOREACTLIVEOTMLEFTOPRATOR = 22;

  private static final int LAYOUT_PLAYCOREACTLIVEOTMRIGHTOPRATOR = 23;

  private static final int LAYOUT_PLAYCOREACTLIVERTCBOTTOMBAR = 24;

  private static final int LAYOUT_PLAYCOREACTLIVERTCTOOLBAR = 25;

  private static final int LAYOUT_PLAYCOREACTIVITYOTMROLL = 26;

  private static final int LAYOUT_PLAYCOREITEMOTMQUESTIONANS = 27;

  private static final int LAYOUT_PLAYCOREITEMOTMQUESTIONQUES = 28;

  private static final int LAYOUT_PLAYCORELIVEACTOTO = 29;

  private static final int LAYOUT_PLAYCOREPOPLINE = 30;

  private static final int LAYOUT_RVEMPTY = 31;

  private static final int LAYOUT_SWITHMODELAYOUT = 32;

  private static final int LAYOUT_TIPNETWORKERROR = 33;

  /**
   * Highest dense id. The lookup below is sized 34 so it holds one entry per constant.
   */
  private static final int LAYOUT_WHITEBOARDOPRATORPARENT = 34;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. Each layout appears once
   * even when it also has an sw480dp folder, because that variant is told apart later by the view
   * tag, not by the resource id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // A new layout needs a put here, a new constant and a switch case. Without the put,
    // getDataBinder returns null for it with no error, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_one_to_multi_empty_whiteboard, LAYOUT_ACTIVITYLIVEONETOMULTIEMPTYWHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_one_to_multi_media_layout, LAYOUT_ACTIVITYLIVEONETOMULTIMEDIALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_otm_vote, LAYOUT_DIALOGFRAGMENTOTMVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_otm_input_text, LAYOUT_DIALOGOTMINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_oto_input_text, LAYOUT_DIALOGOTOINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_danmu, LAYOUT_ITEMDANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_fragment_otm_vote, LAYOUT_ITEMDIALOGFRAGMENTOTMVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_view, LAYOUT_ITEMEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_rtc_chat_award, LAYOUT_ITEMLIVERTCCHATAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_rtc_chat_broadcast, LAYOUT_ITEMLIVERTCCHATBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_rtc_chat_left, LAYOUT_ITEMLIVERTCCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_rtc_chat_lottery_win_list, LAYOUT_ITEMLIVERTCCHATLOTTERYWINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_rtc_chat_right, LAYOUT_ITEMLIVERTCCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_to_multi_video, LAYOUT_ITEMONETOMULTIVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_color, LAYOUT_ITEMPOPCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_draw, LAYOUT_ITEMPOPDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_stoke, LAYOUT_ITEMPOPSTOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_useful_expressions, LAYOUT_ITEMPOPUSEFULEXPRESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rtc_video, LAYOUT_ITEMRTCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vote_list_empty_view, LAYOUT_ITEMVOTELISTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_act_live_otm, LAYOUT_PLAYCOREACTLIVEOTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_act_live_otm_left_oprator, LAYOUT_PLAYCOREACTLIVEOTMLEFTOPRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_act_live_otm_right_oprator, LAYOUT_PLAYCOREACTLIVEOTMRIGHTOPRATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_act_live_rtc_bottom_bar, LAYOUT_PLAYCOREACTLIVERTCBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_act_live_rtc_tool_bar, LAYOUT_PLAYCOREACTLIVERTCTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_activity_otm_roll, LAYOUT_PLAYCOREACTIVITYOTMROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_item_otm_question_ans, LAYOUT_PLAYCOREITEMOTMQUESTIONANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_item_otm_question_ques, LAYOUT_PLAYCOREITEMOTMQUESTIONQUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_live_act_oto, LAYOUT_PLAYCORELIVEACTOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_core_pop_line, LAYOUT_PLAYCOREPOPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_empty, LAYOUT_RVEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swith_mode_layout, LAYOUT_SWITHMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tip_net_work_error, LAYOUT_TIPNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whiteboard_oprator_parent, LAYOUT_WHITEBOARDOPRATORPARENT);
  }

  /**
   * Builds the binding for a single-root layout. It resolves the dense id, requires a tag on the
   * root view, compares that tag with the strings the matched case expects, and constructs that
   * BindingImpl with the given component and view. It returns null for layouts this module does
   * not own. It throws when the layout is known but the tag is missing or unexpected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_danmu yields 6 (LAYOUT_ITEMDANMU), while a resource id this table
    // lacks yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check keeps foreign layouts out of the switch. A null result for them is an expected
    // outcome that lets another mapper answer, not an error.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares against it. A root
      // view without a tag cannot be matched to any variant, so it fails right away with
      // RuntimeException rather than IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only exact strings of the form folder/name_0. equals is called on the
      // literal, so a non-String tag just compares false without throwing, and the case then
      // throws IllegalArgumentException quoting the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVEONETOMULTIEMPTYWHITEBOARD: {
          if("layout/activity_live_one_to_multi_empty_whiteboard_0".equals(tag)) {
            // Each successful match constructs a new binding object; nothing here caches or reuses
            // an instance.
            return new ActivityLiveOneToMultiEmptyWhiteboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_one_to_multi_empty_whiteboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEONETOMULTIMEDIALAYOUT: {
          if("layout/activity_live_one_to_multi_media_layout_0".equals(tag)) {
            return new ActivityLiveOneToMultiMediaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_one_to_multi_media_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTOTMVOTE: {
          if("layout/dialog_fragment_otm_vote_0".equals(tag)) {
            return new DialogFragmentOtmVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_otm_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOTMINPUTTEXT: {
          if("layout/dialog_otm_input_text_0".equals(tag)) {
            return new DialogOtmInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_otm_input_text is invalid. Received: " + tag);
        }
        // Two folders provide this layout, so two tags are accepted. The default folder yields
        // DialogOtoInputTextBindingImpl and the sw480dp folder yields the Sw480dp class. The
        // strings differ, so the order of the two checks never changes the result.
        case  LAYOUT_DIALOGOTOINPUTTEXT: {
          if("layout/dialog_oto_input_text_0".equals(tag)) {
            return new DialogOtoInputTextBindingImpl(component, view);
          }
          if("layout-sw480dp/dialog_oto_input_text_0".equals(tag)) {
            return new DialogOtoInputTextBindingSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_oto_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDANMU: {
          if("layout/item_danmu_0".equals(tag)) {
            return new ItemDanmuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_danmu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGFRAGMENTOTMVOTE: {
          if("layout/item_dialog_fragment_otm_vote_0".equals(tag)) {
            return new ItemDialogFragmentOtmVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_fragment_otm_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYVIEW: {
          if("layout/item_empty_view_0".equals(tag)) {
            return new ItemEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVERTCCHATAWARD: {
          if("layout/item_live_rtc_chat_award_0".equals(tag)) {
            return new ItemLiveRtcChatAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVERTCCHATBROADCAST: {
          if("layout/item_live_rtc_chat_broadcast_0".equals(tag)) {
            return new ItemLiveRtcChatBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_broadcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVERTCCHATLEFT: {
          if("layout/item_live_rtc_chat_left_0".equals(tag)) {
            return new ItemLiveRtcChatLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVERTCCHATLOTTERYWINLIST: {
          if("layout/item_live_rtc_chat_lottery_win_list_0".equals(tag)) {
            return new ItemLiveRtcChatLotteryWinListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_lottery_win_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVERTCCHATRIGHT: {
          if("layout/item_live_rtc_chat_right_0".equals(tag)) {
            return new ItemLiveRtcChatRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_rtc_chat_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONETOMULTIVIDEO: {
          if("layout/item_one_to_multi_video_0".equals(tag)) {
            return new ItemOneToMultiVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_one_to_multi_video is invalid. Received: " + tag);
        }
        // Example: a root tagged layout-sw480dp/item_pop_color_0 under R.layout.item_pop_color
        // maps to 15, fails the first check, passes the second and returns
        // ItemPopColorBindingSw480dpImpl.
        case  LAYOUT_ITEMPOPCOLOR: {
          if("layout/item_pop_color_0".equals(tag)) {
            return new ItemPopColorBindingImpl(component, view);
          }
          if("layout-sw480dp/item_pop_color_0".equals(tag)) {
            return new ItemPopColorBindingSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_color is invalid. Received: " + tag);
        }
        // Like the other two-folder cases, each tag selects its own class, and a tag matching
        // neither folder reaches the throw.
        case  LAYOUT_ITEMPOPDRAW: {
          if("layout/item_pop_draw_0".equals(tag)) {
            return new ItemPopDrawBindingImplImpl(component, view);
          }
          if("layout-sw480dp/item_pop_draw_0".equals(tag)) {
            return new ItemPopDrawBindingImplSw480dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_draw is invalid. Received: " + tag);
        }
        // Here the sw480dp tag is tested before the default one. Because the two strings differ,
        // swapping the checks would return the same class for every tag.
        case  LAYOUT_ITEMPOPSTOKE: {
          if("layout-sw480dp/item_pop_stoke_0".equals(tag)) {
            return new ItemPopStokeBindingSw480dpImpl(component, view);
          }
          if("layout/item_pop_stoke_0".equals(tag)) {
            return new ItemPopStokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_stoke is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPUSEFULEXPRESSIONS: {
          if("layout/item_pop_useful_expressions_0".equals(tag)) {
            return new ItemPopUsefulExpressionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_useful_expressions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRTCVIDEO: {
          if("layout/item_rtc_video_0".equals(tag)) {
            return new ItemRtcVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rtc_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOTELISTEMPTYVIEW: {
          if("layout/item_vote_list_empty_view_0".equals(tag)) {
            return new ItemVoteListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vote_list_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREACTLIVEOTM: {
          if("layout/play_core_act_live_otm_0".equals(tag)) {
            return new PlayCoreActLiveOtmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_otm is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREACTLIVEOTMLEFTOPRATOR: {
          if("layout/play_core_act_live_otm_left_oprator_0".equals(tag)) {
            return new PlayCoreActLiveOtmLeftOpratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_otm_left_oprator is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREACTLIVEOTMRIGHTOPRATOR: {
          if("layout/play_core_act_live_otm_right_oprator_0".equals(tag)) {
            return new PlayCoreActLiveOtmRightOpratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_otm_right_oprator is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREACTLIVERTCBOTTOMBAR: {
          if("layout/play_core_act_live_rtc_bottom_bar_0".equals(tag)) {
            return new PlayCoreActLiveRtcBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_rtc_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREACTLIVERTCTOOLBAR: {
          if("layout/play_core_act_live_rtc_tool_bar_0".equals(tag)) {
            return new PlayCoreActLiveRtcToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_act_live_rtc_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREACTIVITYOTMROLL: {
          if("layout/play_core_activity_otm_roll_0".equals(tag)) {
            return new PlayCoreActivityOtmRollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_activity_otm_roll is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREITEMOTMQUESTIONANS: {
          if("layout/play_core_item_otm_question_ans_0".equals(tag)) {
            return new PlayCoreItemOtmQuestionAnsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_item_otm_question_ans is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREITEMOTMQUESTIONQUES: {
          if("layout/play_core_item_otm_question_ques_0".equals(tag)) {
            return new PlayCoreItemOtmQuestionQuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_item_otm_question_ques is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCORELIVEACTOTO: {
          if("layout/play_core_live_act_oto_0".equals(tag)) {
            return new PlayCoreLiveActOtoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_live_act_oto is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCOREPOPLINE: {
          if("layout/play_core_pop_line_0".equals(tag)) {
            return new PlayCorePopLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_core_pop_line is invalid. Received: " + tag);
        }
        case  LAYOUT_RVEMPTY: {
          if("layout/rv_empty_0".equals(tag)) {
            return new RvEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITHMODELAYOUT: {
          if("layout/swith_mode_layout_0".equals(tag)) {
            return new SwithModeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swith_mode_layout is invalid. Received: " + tag);
        }
        // Same two-folder pattern as item_pop_stoke, with the sw480dp tag tested first. The throw
        // is reached only when the tag matches neither folder.
        case  LAYOUT_TIPNETWORKERROR: {
          if("layout-sw480dp/tip_net_work_error_0".equals(tag)) {
            return new TipNetWorkErrorBindingSw480dpImpl(component, view);
          }
          if("layout/tip_net_work_error_0".equals(tag)) {
            return new TipNetWorkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_net_work_error is invalid. Received: " + tag);
        }
        // Id 34 closes the range. The lookup yields only values that have a case here, so the
        // switch never falls through for a known layout.
        case  LAYOUT_WHITEBOARDOPRATORPARENT: {
          if("layout/whiteboard_oprator_parent_0".equals(tag)) {
            return new WhiteboardOpratorParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for whiteboard_oprator_parent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // case of the switch either returns or throws.
    return null;
  }

  /**
   * Overload for layouts bound across several root views. It returns null for a null or empty
   * array. For a layout of this module it requires a tag on views[0] and then also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array never reaches the index and
    // cannot raise ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same dense-id lookup as the single-view overload, where 0 again means the layout belongs
    // elsewhere.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A missing tag on a known layout throws the same
      // RuntimeException as the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the R.layout id. Both folder variants of a layout give
   * the same id: layout/item_pop_draw_0 and layout-sw480dp/item_pop_draw_0 both return
   * R.layout.item_pop_draw. The tag itself then picks the variant in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. Since 0 is also the result for an unknown tag,
    // callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for a missing key. The conditional maps that to 0, so the Integer is
    // never unboxed while null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name through InnerBrLookup. The result is null
   * for any id outside 0 to 20, because SparseArray.get returns null for a missing key and no
   * default is given.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call. It holds the mapper of the data-binding base adapters library
   * and the mapper of a second UI package, so ids outside this module can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added, and the list keeps the order in which they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the name table for convertBrIdToString. As a nested static class, its static block runs
   * only when sKeys is first accessed, so the table is filled the first time a name is requested.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 maps to _all and the other ids run up to 20. Each id must keep its name, or
      // convertBrIdToString would report a different variable for that id.
      sKeys.put(0, "_all");
      sKeys.put(1, "handsupViewModel");
      sKeys.put(2, "showTechSupport");
      sKeys.put(3, "viewmodel");
      sKeys.put(4, "errorModel");
      sKeys.put(5, "chatFragment");
      sKeys.put(6, "checkUnique");
      sKeys.put(7, "loadingFragment");
      sKeys.put(8, "errorFragment");
      sKeys.put(9, "message");
      sKeys.put(10, "user");
      sKeys.put(11, "pptviewmodel");
      sKeys.put(12, "chatEntity");
      sKeys.put(13, "awardEntity");
      sKeys.put(14, "emptyData");
      sKeys.put(15, "fullscreen");
      sKeys.put(16, "broadcastEntity");
      sKeys.put(17, "memberRole");
      sKeys.put(18, "tips");
      sKeys.put(19, "videoData");
      sKeys.put(20, "questionEntity");
    }
  }

  /**
   * Tag-to-resource table behind getLayoutId. Like InnerBrLookup, it is filled on first access to
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 39 tags: one per layout, plus one more for each of the five layouts with an sw480dp
     * folder (34 + 5).
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Every key here must equal a tag tested in getDataBinder, character for character. A tag
      // present in only one of the two places would let getLayoutId find a layout whose binding
      // then fails with IllegalArgumentException, or leave a bindable tag that getLayoutId reports
      // as 0.
      sKeys.put("layout/activity_live_one_to_multi_empty_whiteboard_0", com.zalrerex.cloudlive.core.R.layout.activity_live_one_to_multi_empty_whiteboard);
      sKeys.put("layout/activity_live_one_to_multi_media_layout_0", com.zalrerex.cloudlive.core.R.layout.activity_live_one_to_multi_media_layout);
      sKeys.put("layout/dialog_fragment_otm_vote_0", com.zalrerex.cloudlive.core.R.layout.dialog_fragment_otm_vote);
      sKeys.put("layout/dialog_otm_input_text_0", com.zalrerex.cloudlive.core.R.layout.dialog_otm_input_text);
      sKeys.put("layout/dialog_oto_input_text_0", com.zalrerex.cloudlive.core.R.layout.dialog_oto_input_text);
      // Second key for the same resource id. The keys differ, so both entries stay and neither
      // overwrites the other.
      sKeys.put("layout-sw480dp/dialog_oto_input_text_0", com.zalrerex.cloudlive.core.R.layout.dialog_oto_input_text);
      sKeys.put("layout/item_danmu_0", com.zalrerex.cloudlive.core.R.layout.item_danmu);
      sKeys.put("layout/item_dialog_fragment_otm_vote_0", com.zalrerex.cloudlive.core.R.layout.item_dialog_fragment_otm_vote);
      sKeys.put("layout/item_empty_view_0", com.zalrerex.cloudlive.core.R.layout.item_empty_view);
      sKeys.put("layout/item_live_rtc_chat_award_0", com.zalrerex.cloudlive.core.R.layout.item_live_rtc_chat_award);
      sKeys.put("layout/item_live_rtc_chat_broadcast_0", com.zalrerex.cloudlive.core.R.layout.item_live_rtc_chat_broadcast);
      sKeys.put("layout/item_live_rtc_chat_left_0", com.zalrerex.cloudlive.core.R.layout.item_live_rtc_chat_left);
      sKeys.put("layout/item_live_rtc_chat_lottery_win_list_0", com.zalrerex.cloudlive.core.R.layout.item_live_rtc_chat_lottery_win_list);
      sKeys.put("layout/item_live_rtc_chat_right_0", com.zalrerex.cloudlive.core.R.layout.item_live_rtc_chat_right);
      sKeys.put("layout/item_one_to_multi_video_0", com.zalrerex.cloudlive.core.R.layout.item_one_to_multi_video);
      sKeys.put("layout/item_pop_color_0", com.zalrerex.cloudlive.core.R.layout.item_pop_color);
      sKeys.put("layout-sw480dp/item_pop_color_0", com.zalrerex.cloudlive.core.R.layout.item_pop_color);
      sKeys.put("layout/item_pop_draw_0", com.zalrerex.cloudlive.core.R.layout.item_pop_draw);
      sKeys.put("layout-sw480dp/item_pop_draw_0", com.zalrerex.cloudlive.core.R.layout.item_pop_draw);
      // The sw480dp key is put before the default one here. This has no effect on lookups, since
      // insertion order does not matter for distinct HashMap keys.
      sKeys.put("layout-sw480dp/item_pop_stoke_0", com.zalrerex.cloudlive.core.R.layout.item_pop_stoke);
      sKeys.put("layout/item_pop_stoke_0", com.zalrerex.cloudlive.core.R.layout.item_pop_stoke);
      sKeys.put("layout/item_pop_useful_expressions_0", com.zalrerex.cloudlive.core.R.layout.item_pop_useful_expressions);
      sKeys.put("layout/item_rtc_video_0", com.zalrerex.cloudlive.core.R.layout.item_rtc_video);
      sKeys.put("layout/item_vote_list_empty_view_0", com.zalrerex.cloudlive.core.R.layout.item_vote_list_empty_view);
      sKeys.put("layout/play_core_act_live_otm_0", com.zalrerex.cloudlive.core.R.layout.play_core_act_live_otm);
      sKeys.put("layout/play_core_act_live_otm_left_oprator_0", com.zalrerex.cloudlive.core.R.layout.play_core_act_live_otm_left_oprator);
      sKeys.put("layout/play_core_act_live_otm_right_oprator_0", com.zalrerex.cloudlive.core.R.layout.play_core_act_live_otm_right_oprator);
      sKeys.put("layout/play_core_act_live_rtc_bottom_bar_0", com.zalrerex.cloudlive.core.R.layout.play_core_act_live_rtc_bottom_bar);
      sKeys.put("layout/play_core_act_live_rtc_tool_bar_0", com.zalrerex.cloudlive.core.R.layout.play_core_act_live_rtc_tool_bar);
      sKeys.put("layout/play_core_activity_otm_roll_0", com.zalrerex.cloudlive.core.R.layout.play_core_activity_otm_roll);
      sKeys.put("layout/play_core_item_otm_question_ans_0", com.zalrerex.cloudlive.core.R.layout.play_core_item_otm_question_ans);
      sKeys.put("layout/play_core_item_otm_question_ques_0", com.zalrerex.cloudlive.core.R.layout.play_core_item_otm_question_ques);
      sKeys.put("layout/play_core_live_act_oto_0", com.zalrerex.cloudlive.core.R.layout.play_core_live_act_oto);
      sKeys.put("layout/play_core_pop_line_0", com.zalrerex.cloudlive.core.R.layout.play_core_pop_line);
      sKeys.put("layout/rv_empty_0", com.zalrerex.cloudlive.core.R.layout.rv_empty);
      sKeys.put("layout/swith_mode_layout_0", com.zalrerex.cloudlive.core.R.layout.swith_mode_layout);
      sKeys.put("layout-sw480dp/tip_net_work_error_0", com.zalrerex.cloudlive.core.R.layout.tip_net_work_error);
      sKeys.put("layout/tip_net_work_error_0", com.zalrerex.cloudlive.core.R.layout.tip_net_work_error);
      // Last entry. Together with the block above, it gives every dense-id layout at least one
      // tag, so each layout in INTERNAL_LAYOUT_ID_LOOKUP can be found from its tag.
      sKeys.put("layout/whiteboard_oprator_parent_0", com.zalrerex.cloudlive.core.R.layout.whiteboard_oprator_parent);
    }
  }
}
