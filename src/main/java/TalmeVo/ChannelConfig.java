/*
 * Immutable notification channel settings: an id and an importance level, set once in the
 * constructor and read through accessors.
 */
package TalmeVo;

import androidx.annotation.NonNull;

/**
 * 渠道配置bean
 *
 */
public final class ChannelConfig {

  // 渠道重要性级别
  private final int importance;

  // 渠道id
  private final String id;

  public ChannelConfig(@NonNull String id, int importance) {
    this.id = id;
    this.importance = importance;
  }

  public int importance() {
    return importance;
  }

  public String id() {
    return id;
  }

}
