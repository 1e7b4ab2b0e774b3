/*
 * Shows a bottom-anchored dialog for choosing a country: a recommended block followed by the full
 * list loaded by RegionPickDialogViewModel, with a search box that switches to a filtered list.
 * showDialog stores the preselected code in a static field and then shows a new instance. Views,
 * adapters and the text watcher are set up in onCreateView, and the view model is fetched from the
 * host activity and observed in onActivityCreated. Typed text goes through the view model's
 * pattern and state LiveData back into doSearch and the visibility switch, and a tapped entry
 * reaches the caller through OnRegionClickListener.
 */
package com.global.indiatalk.common.regionpicker;

import CalreTia.Country;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.base.widget.BaseDialogFragment;
import com.bribeza.base.app.BaseApplication;

import global.freecall.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RegionPickDialog extends BaseDialogFragment implements
    RegionSearchAdapter.OnItemClickListener, RegionPickAdapter.OnItemClickListener {

  public static final String TAG_FRAGMENT =
      "tag_for_" + RegionPickDialog.class.getSimpleName();
  /**
   * Static, so it is shared by every instance; showDialog sets it before creating the dialog, and
   * the region-list observer reads it to move the matching country to the top.
   */
  private static String selectedRegionCode;
  private RegionPickDialogViewModel mDialogViewModel;
  /**
   * The list handed to RegionPickAdapter: the recommended block first, then every loaded country.
   * It is rebuilt on each region-list delivery, and doSearch searches only the part after the
   * recommended block.
   */
  private List<Country> regionList;
  /**
   * Recommended entries, including the null entries at both ends, which count towards the
   * recommended size passed to the adapter.
   */
  private List<Country> mRecommendRegions;
  private RegionPickAdapter adapter;
  private EditText mSearchText;
  private ImageView mSearchButton;
  private ImageView mClearButton;
  private RecyclerView mSearchingList;
  private RecyclerView mCountryList;
  private TextView mNoResult;
  private LinearLayout mOutside;
  private RegionSearchAdapter searchAdapter;
  private OnRegionClickListener mCallback;

  /**
   * Builds the recommended block anew for each instance, so changes the region-list observer makes
   * to it do not carry over to the next dialog. Each name is read from the localized resources of
   * the same context used for the India entry.
   */
  public RegionPickDialog() {
    regionList = new ArrayList<>();
    mRecommendRegions = new ArrayList<>();

    mRecommendRegions.add(null);
    mRecommendRegions.add(
        Country.forIndia(BaseApplication.RenriLix.PriceCoursePremature()));
    mRecommendRegions.add(
        new Country("BD",
            com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
                .getString(R.string.BD), 880));
    mRecommendRegions.add( new Country("PK",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.PK), 92));
    mRecommendRegions.add(new Country("US",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.US), 1));
    mRecommendRegions.add(new Country("GB",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.GB), 44));
    mRecommendRegions.add(new Country("CN",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.CN), 86));
    mRecommendRegions.add(new Country("NG",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.NG), 234));
    mRecommendRegions.add(new Country("NP",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.NP), 977));
    mRecommendRegions.add(new Country("PH",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.PH), 63));
    mRecommendRegions.add(new Country("MY",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.MY), 60));
    mRecommendRegions.add( new Country("ID",
        com.bribeza.base.localization.LocaleHelper.getLocalizedResources(BaseApplication.RenriLix.PriceCoursePremature())
            .getString(R.string.ID), 62));
    mRecommendRegions.add(null);
  }

  /**
   * Filters the loaded countries by name or by "+" plus dial code, both lowercased, and publishes
   * the state and results through the view model. For example, the query "+9" matches "+92" and
   * "+977", and "88" matches "+880". While no list has arrived, it returns without changing the
   * state.
   */
  private void doSearch(String searchContent) {
    List<Country> result = new ArrayList<>();
    List<Country> tmpRegionList = new ArrayList<>();
    tmpRegionList.addAll(regionList);
    if (regionList.isEmpty()) {
      return;
    }

    // Drops one leading entry per recommended entry, so only the loaded countries are searched and
    // the nulls and duplicates of the recommended block are skipped. The count matches because
    // regionList was built from this same list object.
    for (Country tmp : mRecommendRegions) {
      tmpRegionList.remove(0);
    }

    for (Country worldGentleman : tmpRegionList) {
      if (worldGentleman.getCountryName().toLowerCase()
          .contains(searchContent.toLowerCase(Locale.getDefault()))) {
        result.add(worldGentleman);
      } else {
        if (("+" + worldGentleman.getDialCode()).toLowerCase()
            .contains(searchContent.toLowerCase(Locale.getDefault()))) {
          result.add(worldGentleman);
        }
      }
    }
    // An empty result only switches to state 2; the search adapter keeps its previous rows, which
    // are hidden.
    if (result.isEmpty()) {
      mDialogViewModel.setSearchStateLiveData(2);
    } else {
      mDialogViewModel.setSearchStateLiveData(1);
      mDialogViewModel.setResultList(result);
    }
  }

  private void initAdapter() {
    adapter = new RegionPickAdapter(getContext());
    adapter.setOnItemClickListener(this);
    searchAdapter = new RegionSearchAdapter(getContext());
    searchAdapter.setOnItemClickListener(this);
    mCountryList.setAdapter(adapter);
    mCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
    mCountryList.setNestedScrollingEnabled(false);
    mSearchingList.setAdapter(searchAdapter);
    mSearchingList.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  private void initSearchObserver() {
    mDialogViewModel.getSearchPattern()
        .observe(getViewLifecycleOwner(), new Observer<String>() {
          @Override
          public void onChanged(String s) {
            // The text watcher sends null for an empty box, so null is ignored instead of
            // searched.
            if (s == null) {
              return;
            }
            doSearch(s);
          }
        });
    mDialogViewModel.getResultList()
        .observe(getViewLifecycleOwner(), new Observer<List<Country>>() {
          @Override
          public void onChanged(List<Country> worldGentlemen) {
            searchAdapter.setData(worldGentlemen);
          }
        });
  }

  private void initView(View dialogView) {
    mSearchText = (EditText) dialogView.findViewById(R.id.search_region);
    mSearchButton = (ImageView) dialogView.findViewById(R.id.search_region_confirm);
    mClearButton = dialogView.findViewById(R.id.iv_clear);
    mSearchingList = (RecyclerView) dialogView.findViewById(R.id.searching_region_list);
    mCountryList = (RecyclerView) dialogView.findViewById(R.id.region_list);
    mNoResult = dialogView.findViewById(R.id.no_result);
    mOutside = (LinearLayout) dialogView.findViewById(R.id.touch_outside);
    // A tap on the touch_outside area of the layout closes the dialog.
    mOutside.setOnClickListener(view -> dismiss());
    // Searches the current text directly, without going through the pattern LiveData.
    mSearchButton.setOnClickListener(view -> doSearch(mSearchText.getText().toString()));
    // Emptying the text fires the text watcher, which returns to the full list.
    mClearButton.setOnClickListener(view -> mSearchText.setText(""));
  }

  private void initViewModel() {
    // Scoped to the activity, so every dialog opened from it shares one instance and the regions
    // load once; a new dialog's observers receive the latest stored values.
    mDialogViewModel = ViewModelProviders.of(getActivity()).get(
        RegionPickDialogViewModel.class);
    mDialogViewModel.getRegionListLiveData()
        .observe(getViewLifecycleOwner(), new Observer<List<Country>>() {
          @Override
          public void onChanged(List<Country> worldGentlemen) {
            // This is the same list object as mRecommendRegions, so the removal and insertion
            // below change the field that doSearch counts.
            List<Country> mRecommendRegionsCopy = mRecommendRegions;
            // Removes the recommended entry that matches the selected code, if any, so it is not
            // shown twice. The loop stops at the first match, because iterating on after a removal
            // could throw ConcurrentModificationException.
            for (Country worldGentleman : mRecommendRegionsCopy) {
              if (worldGentleman != null && TextUtils
                  .equals(worldGentleman.getCountryCode(),
                      selectedRegionCode)) {
                mRecommendRegionsCopy.remove(worldGentleman);
                break;
              }
            }

            // pos ends as the index the selected country has in the loaded part of regionList.
            // With 13 recommended entries and one matched, 12 remain. If the selected country is
            // the 6th loaded one, pos goes from 12 to 18, the insertion at index 1 brings the
            // block back to 13, and that country sits at 13 + 5 = 18. With no match, nothing is
            // inserted and pos ends at the block size plus the list length.
            int pos = mRecommendRegionsCopy.size();
            for (Country worldGentleman : worldGentlemen) {
              pos++;
              if (TextUtils.equals(worldGentleman.getCountryCode(), selectedRegionCode)) {
                // Index 1 keeps the leading null entry first and puts the selected country right
                // after it.
                mRecommendRegionsCopy.add(1, worldGentleman);
                break;
              }
            }

            regionList.clear();
            regionList.addAll(mRecommendRegionsCopy);
            regionList.addAll(worldGentlemen);
            adapter.setRecommendRegionSize(mRecommendRegionsCopy.size());
            adapter.setData(regionList);
            // initSelectedPositionObserver passes this value on to the adapter.
            mDialogViewModel.setSelectedPosition(pos);
          }
        });
    mDialogViewModel.getSearchStateLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
      @Override
      public void onChanged(Integer integer) {
        // 0: full list, 1: search results, 2: no result
        switch (integer) {
          case 0: {
            mCountryList.setVisibility(View.VISIBLE);
            mSearchingList.setVisibility(View.GONE);
            mNoResult.setVisibility(View.GONE);
            break;
          }
          case 1: {
            mCountryList.setVisibility(View.GONE);
            mSearchingList.setVisibility(View.VISIBLE);
            mNoResult.setVisibility(View.GONE);
            break;
          }
          case 2: {
            mCountryList.setVisibility(View.GONE);
            mSearchingList.setVisibility(View.GONE);
            mNoResult.setVisibility(View.VISIBLE);
            break;
          }
          default: {
            break;
          }
        }
      }
    });
  }

  public static RegionPickDialog showDialog(String selectedRegionCode, FragmentActivity activity,
      OnRegionClickListener callback) {
    // A null or empty code falls back to the code of Country.forIndia.
    if (TextUtils.isEmpty(selectedRegionCode)) {
      RegionPickDialog.selectedRegionCode = Country
          .forIndia(activity).getCountryCode();
    } else {
      RegionPickDialog.selectedRegionCode = selectedRegionCode;
    }
    RegionPickDialog dialog = new RegionPickDialog();
    dialog.setOnPickCallback(callback);
    // showNow commits the fragment synchronously, so the dialog is already attached when it is
    // returned.
    dialog.showNow(activity.getSupportFragmentManager(),
        RegionPickDialog.TAG_FRAGMENT);
    return dialog;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after onCreateView, so the views and adapters the observers use already exist;
    // mDialogViewModel stays null until this call.
    initViewModel();
    initSearchObserver();
    initSelectedPositionObserver();
    // The dialog opens on the full list.
    mDialogViewModel.setSearchStateLiveData(0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.custom_dialog_style);
    setCancelable(true);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Uses the style set in onCreate through getTheme(), and drops the title bar.
    Dialog dialog = new Dialog(getContext(), getTheme());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The window's content view serves only as the parent for layout parameters; attachToRoot is
    // false because DialogFragment attaches the returned view itself.
    View dialogView = inflater.inflate(R.layout.region_picker, (ViewGroup) getDialog().getWindow()
        .findViewById(android.R.id.content), false);
    initView(dialogView);
    // initAdapter needs the RecyclerViews that initView found, so the order of these calls
    // matters.
    initAdapter();
    initSearching();
    Window window = getDialog().getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    WindowManager.LayoutParams params = window.getAttributes();
    // The keyboard does not resize or pan the window, which stays at the bottom at full width and
    // content height.
    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
    params.gravity = Gravity.BOTTOM;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    getDialog().getWindow().setWindowAnimations(R.style.dialogAnim);
    return dialogView;
  }

  @Override
  public void onItemClick(Country worldGentleman) {
    // Both adapters call here. Null entries are ignored, a country goes to the callback, and the
    // dialog itself is not dismissed here.
    if (worldGentleman == null) {
      return;
    }
    if (mCallback != null) {
      mCallback.onRegionClick(worldGentleman);
    }
  }

  private void initSearching() {
    mSearchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // An empty box returns to the full list and clears the pattern with null, which the
        // pattern observer skips. Any other text updates the pattern, and its observer runs
        // doSearch.
        if (charSequence.length() == 0) {
          mDialogViewModel.setSearchStateLiveData(0);
          mDialogViewModel.setSearchPattern(null);
        } else {
          String record = charSequence.toString();
          mDialogViewModel.setSearchPattern(record);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
  }

  private void initSelectedPositionObserver() {
    // Passes each position set by the region-list observer to the adapter's setHighliht.
    mDialogViewModel.getSelectedPosition()
        .observe(getViewLifecycleOwner(), integer -> adapter.setHighliht(integer));
  }

  public interface OnRegionClickListener {

    void onRegionClick(Country worldGentleman);
  }

  /**
   * showDialog sets this before showing the dialog; while it is null, taps on countries have no
   * effect.
   */
  public void setOnPickCallback(OnRegionClickListener mCallback) {
    this.mCallback = mCallback;
  }
}
