/*
 * Binds the activity_faq_search layout to twenty typed fields under a ConstraintLayout root.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind resolves
 * the twenty child views by ID one after another and only then calls the private constructor. A
 * missing ID stops the sequence and throws NullPointerException naming that field, so a
 * constructed binding always has every reference set. All fields are final, so the binding never
 * changes after bind returns.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;
import com.lorlanex.android.studycenter.R;

public final class ActivityFaqSearchBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClearHistory;

  @NonNull
  public final ImageButton btnClearInput;

  @NonNull
  public final ImageButton btnClearRecent;

  @NonNull
  public final ConstraintLayout clHistorySearch;

  @NonNull
  public final ConstraintLayout clHotAck;

  /**
   * Typed as plain View, so whatever class the layout uses for this ID passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView faqDefaultSearchRecycler;

  @NonNull
  public final EditText faqEtSearch;

  /**
   * bind checks only that a view with this ID exists and is a PullLoadMoreRecyclerView. The same
   * holds for the status view and TagFlowLayout fields below with their own types.
   */
  @NonNull
  public final PullLoadMoreRecyclerView faqSearchRecyclerView;

  @NonNull
  public final LoadingDataStatusView faqSearchResultStatusView;

  @NonNull
  public final TextView faqTvCancel;

  @NonNull
  public final TagFlowLayout flowRecentWord;

  /**
   * A ConstraintLayout Group references other views in its ConstraintLayout by ID, and its
   * visibility applies to them. The binding only holds the reference, so showing or hiding the
   * grouped views is up to the caller.
   */
  @NonNull
  public final Group groupFaqHistory;

  @NonNull
  public final RecyclerView rvFaqHotList;

  @NonNull
  public final RecyclerView rvHistoryList;

  @NonNull
  public final ScrollView searchKeywordContainer;

  @NonNull
  public final TextView tvHistoryWord;

  @NonNull
  public final TextView tvHotAckWord;

  @NonNull
  public final TextView tvRecentWord;

  /**
   * Also a plain View like divider, so any view class with this ID is accepted.
   */
  @NonNull
  public final View vSearchSpacing;

  private ActivityFaqSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClearHistory, @NonNull ImageButton btnClearInput,
      @NonNull ImageButton btnClearRecent, @NonNull ConstraintLayout clHistorySearch,
      @NonNull ConstraintLayout clHotAck, @NonNull View divider,
      @NonNull RecyclerView faqDefaultSearchRecycler, @NonNull EditText faqEtSearch,
      @NonNull PullLoadMoreRecyclerView faqSearchRecyclerView,
      @NonNull LoadingDataStatusView faqSearchResultStatusView, @NonNull TextView faqTvCancel,
      @NonNull TagFlowLayout flowRecentWord, @NonNull Group groupFaqHistory,
      @NonNull RecyclerView rvFaqHotList, @NonNull RecyclerView rvHistoryList,
      @NonNull ScrollView searchKeywordContainer, @NonNull TextView tvHistoryWord,
      @NonNull TextView tvHotAckWord, @NonNull TextView tvRecentWord, @NonNull View vSearchSpacing) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.btnClearInput = btnClearInput;
    this.btnClearRecent = btnClearRecent;
    this.clHistorySearch = clHistorySearch;
    this.clHotAck = clHotAck;
    this.divider = divider;
    this.faqDefaultSearchRecycler = faqDefaultSearchRecycler;
    this.faqEtSearch = faqEtSearch;
    this.faqSearchRecyclerView = faqSearchRecyclerView;
    this.faqSearchResultStatusView = faqSearchResultStatusView;
    this.faqTvCancel = faqTvCancel;
    this.flowRecentWord = flowRecentWord;
    this.groupFaqHistory = groupFaqHistory;
    this.rvFaqHotList = rvFaqHotList;
    this.rvHistoryList = rvHistoryList;
    this.searchKeywordContainer = searchKeywordContainer;
    this.tvHistoryWord = tvHistoryWord;
    this.tvHotAckWord = tvHotAckWord;
    this.tvRecentWord = tvRecentWord;
    this.vSearchSpacing = vSearchSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params of the parent's
    // type. It also keeps the returned view as the layout's own root, which bind can cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_faq_search, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqSearchBinding bind(@NonNull View rootView) {
    // missingId is never assigned on the success path. Java's definite-assignment rules accept
    // this because the throw is reached only through a break that sets it first.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_clear_history;
      // findViewById casts to the declared type, so a view of another class with this ID throws
      // ClassCastException here instead of being reported as missing.
      ImageButton btnClearHistory = rootView.findViewById(id);
      if (btnClearHistory == null) {
        missingId = "btnClearHistory";
        break missingId;
      }

      id = R.id.btn_clear_input;
      ImageButton btnClearInput = rootView.findViewById(id);
      if (btnClearInput == null) {
        missingId = "btnClearInput";
        break missingId;
      }

      id = R.id.btn_clear_recent;
      ImageButton btnClearRecent = rootView.findViewById(id);
      if (btnClearRecent == null) {
        missingId = "btnClearRecent";
        break missingId;
      }

      id = R.id.cl_history_search;
      ConstraintLayout clHistorySearch = rootView.findViewById(id);
      if (clHistorySearch == null) {
        missingId = "clHistorySearch";
        break missingId;
      }

      id = R.id.cl_hot_ack;
      ConstraintLayout clHotAck = rootView.findViewById(id);
      if (clHotAck == null) {
        missingId = "clHotAck";
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.faq_default_search_recycler;
      RecyclerView faqDefaultSearchRecycler = rootView.findViewById(id);
      if (faqDefaultSearchRecycler == null) {
        missingId = "faqDefaultSearchRecycler";
        break missingId;
      }

      id = R.id.faq_et_search;
      EditText faqEtSearch = rootView.findViewById(id);
      if (faqEtSearch == null) {
        missingId = "faqEtSearch";
        break missingId;
      }

      id = R.id.faq_search_recycler_view;
      PullLoadMoreRecyclerView faqSearchRecyclerView = rootView.findViewById(id);
      if (faqSearchRecyclerView == null) {
        missingId = "faqSearchRecyclerView";
        break missingId;
      }

      id = R.id.faq_search_result_status_view;
      LoadingDataStatusView faqSearchResultStatusView = rootView.findViewById(id);
      if (faqSearchResultStatusView == null) {
        missingId = "faqSearchResultStatusView";
        break missingId;
      }

      id = R.id.faq_tv_cancel;
      TextView faqTvCancel = rootView.findViewById(id);
      if (faqTvCancel == null) {
        missingId = "faqTvCancel";
        break missingId;
      }

      id = R.id.flow_recent_word;
      TagFlowLayout flowRecentWord = rootView.findViewById(id);
      if (flowRecentWord == null) {
        missingId = "flowRecentWord";
        break missingId;
      }

      // Lookup order is fixed and the block exits at the first miss. If group_faq_history and
      // tv_recent_word are both absent, only groupFaqHistory appears in the message.
      id = R.id.group_faq_history;
      Group groupFaqHistory = rootView.findViewById(id);
      if (groupFaqHistory == null) {
        missingId = "groupFaqHistory";
        break missingId;
      }

      id = R.id.rv_faq_hot_list;
      RecyclerView rvFaqHotList = rootView.findViewById(id);
      if (rvFaqHotList == null) {
        missingId = "rvFaqHotList";
        break missingId;
      }

      id = R.id.rv_history_list;
      RecyclerView rvHistoryList = rootView.findViewById(id);
      if (rvHistoryList == null) {
        missingId = "rvHistoryList";
        break missingId;
      }

      id = R.id.search_keyword_container;
      ScrollView searchKeywordContainer = rootView.findViewById(id);
      if (searchKeywordContainer == null) {
        missingId = "searchKeywordContainer";
        break missingId;
      }

      id = R.id.tv_history_word;
      TextView tvHistoryWord = rootView.findViewById(id);
      if (tvHistoryWord == null) {
        missingId = "tvHistoryWord";
        break missingId;
      }

      id = R.id.tv_hot_ack_word;
      TextView tvHotAckWord = rootView.findViewById(id);
      if (tvHotAckWord == null) {
        missingId = "tvHotAckWord";
        break missingId;
      }

      id = R.id.tv_recent_word;
      TextView tvRecentWord = rootView.findViewById(id);
      if (tvRecentWord == null) {
        missingId = "tvRecentWord";
        break missingId;
      }

      id = R.id.v_search_spacing;
      View vSearchSpacing = rootView.findViewById(id);
      if (vSearchSpacing == null) {
        missingId = "vSearchSpacing";
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityFaqSearchBinding((ConstraintLayout) rootView, btnClearHistory,
          btnClearInput, btnClearRecent, clHistorySearch, clHotAck, divider,
          faqDefaultSearchRecycler, faqEtSearch, faqSearchRecyclerView, faqSearchResultStatusView,
          faqTvCancel, flowRecentWord, groupFaqHistory, rvFaqHotList, rvHistoryList,
          searchKeywordContainer, tvHistoryWord, tvHotAckWord, tvRecentWord, vSearchSpacing);
    }
    // The message carries the field name rather than the resource name; for example, a missing
    // R.id.v_search_spacing gives "Missing required view with ID: vSearchSpacing".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
