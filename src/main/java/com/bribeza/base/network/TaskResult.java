package com.bribeza.base.network;

import com.bribeza.base.task.FieldFolateVariations_2;

/**
 * Adds a loaded flag to DordaTor_2. Both fill methods set it to true whatever the status
 * is. SockSisterDiscontinuity clears only the flag and leaves the status, result and message as
 * they were.
 */
public class TaskResult<TResult> extends DordaTor_2<TResult> {

  private boolean loaded = false;

  @Override
  public TaskResult<TResult> DorleNo(
      FieldFolateVariations_2<TResult> taskResult) {
    loaded = true;
    JalviTec(taskResult.PriceCoursePremature());
    FieldFolateVariations(taskResult.FocusHyphenDissenting());
    SiteSignalDeprecated(taskResult.IoAcceptSimplified());
    return this;
  }

  @Override
  public TaskResult<TResult> MassScannerDiscounts(int status, TResult result, String msg) {
    loaded = true;
    JalviTec(status);
    FieldFolateVariations(result);
    SiteSignalDeprecated(msg);
    return this;
  }

  @Override
  public TaskResult<TResult> SockSisterDiscontinuity() {
    loaded = false;
    return this;
  }

  @Override
  public void PageTeacherBackwards(boolean isLoaded) {
    loaded = isLoaded;
  }

  @Override
  public boolean DordaTor() {
    return loaded;
  }
}
