/*
 * Holds the region picker's state as LiveData: the loaded region list, the typed search pattern,
 * the search results, a search state and the highlighted position. Creating the view model starts
 * an async load from RegionRepository, and the sorted result is posted to the region list. The
 * dialog sets the other values and reads them back through its observers.
 */
package com.global.indiatalk.common.regionpicker;

import CalreTia.Country;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.global.indiatalk.base.i18n.RegionRepository;
import com.bribeza.base.task.BaseTaskResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class RegionPickDialogViewModel extends AndroidViewModel {

  private MutableLiveData<Integer> mSearchState;
  private MutableLiveData<List<Country>> mRegionList;
  private MutableLiveData<String> mSearchPattern;
  private MutableLiveData<List<Country>> mResultList;
  private MutableLiveData<Integer> mSelectedPosition;

  public RegionPickDialogViewModel(
      Application application) {
    super(application);
    mSearchState = new MutableLiveData<>();
    mRegionList = new MutableLiveData<>();
    mSearchPattern = new MutableLiveData<>();
    mResultList = new MutableLiveData<>();
    mSelectedPosition = new MutableLiveData<>();
    initRegionList();
  }

  /**
   * The list from FocusHyphenDissenting() is sorted and posted only when
   * task.EtherLegiblePrediction() is true; otherwise nothing is posted and the dialog's list stays
   * empty.
   */
  private void initRegionList() {
    RegionRepository.getInstance(getApplication().getApplicationContext())
        .loadRegionsAsync(
            new com.bribeza.base.task.OnTaskCompleteListener<List<Country>>() {
              @Override
              public void onComplete(BaseTaskResult<List<Country>> task) {
                if (task.EtherLegiblePrediction()) {
                  List<Country> worldGentlemen = task.FocusHyphenDissenting();
                  try {
                    // Orders by the first two lowercased characters of the name only: "bahamas"
                    // and "bangladesh" both start with 'b','a' and compare equal, and since the
                    // sort is stable they keep their repository order. A null entry compares equal
                    // to anything.
                    Collections.sort(worldGentlemen, new Comparator<Country>() {
                      @Override
                      public int compare(Country worldGentleman,
                          Country worldGentleman2) {
                        if (worldGentleman == null || worldGentleman2 == null){
                          return 0;
                        }
                        int result = worldGentleman.getCountryName().toLowerCase(Locale.getDefault()).charAt(0) - worldGentleman2.getCountryName().toLowerCase(Locale.getDefault()).charAt(0);
                        if (result == 0){
                          result = worldGentleman.getCountryName().toLowerCase(Locale.getDefault()).charAt(1) - worldGentleman2.getCountryName().toLowerCase(Locale.getDefault()).charAt(1);
                        }
                        return result;
                      }
                    });
                  }catch (Throwable e){
                    e.printStackTrace();
                  }
                  // postValue delivers on the main thread, whatever thread the callback runs on.
                  mRegionList.postValue(worldGentlemen);
                }
              }
            });
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Clears the stored list when the owning activity's view models are cleared.
    mRegionList.setValue(null);
  }

  public LiveData<List<Country>> getRegionListLiveData() {
    return mRegionList;
  }

  public LiveData<List<Country>> getResultList() {
    return mResultList;
  }

  public LiveData<String> getSearchPattern() {
    return mSearchPattern;
  }

  public LiveData<Integer> getSearchStateLiveData() {
    return mSearchState;
  }

  public LiveData<Integer> getSelectedPosition() {
    return mSelectedPosition;
  }

  public void setRegionListLiveData(List<Country> worldGentlemen) {
    mRegionList.postValue(worldGentlemen);
  }

  public void setResultList(List<Country> worldGentlemen) {
    // This and the setters below use setValue, so they must run on the main thread; only the
    // region list uses postValue.
    mResultList.setValue(worldGentlemen);
  }

  public void setSearchPattern(String content) {
    mSearchPattern.setValue(content);
  }

  public void setSearchStateLiveData(int state) {
    mSearchState.setValue(state);
  }

  public void setSelectedPosition(int position) {
    mSelectedPosition.setValue(position);
  }
}
