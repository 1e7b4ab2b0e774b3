/*
 * Binds the game-box entrance layout to typed fields. The layout has a RelativeLayout root holding
 * two GameEntranceItemView children. Both inflate overloads end in bind, which can also take a
 * root that was already inflated. bind resolves each child by id in a fixed order, then either
 * builds an instance or throws naming the first id it could not find.
 */
package com.global.indiatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.indiatalk.R;
import com.global.indiatalk.game.widget.GameEntranceItemView;

public final class FragmentGameBoxEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameEntranceItemView gameFrogItemView;

  @NonNull
  public final GameEntranceItemView gameLightingItemView;

  private FragmentGameBoxEntranceBinding(@NonNull RelativeLayout rootView,
      @NonNull GameEntranceItemView gameFrogItemView,
      @NonNull GameEntranceItemView gameLightingItemView) {
    this.rootView = rootView;
    this.gameFrogItemView = gameFrogItemView;
    this.gameLightingItemView = gameLightingItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBoxEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBoxEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the view is added below. The root must exist before bind can look up its
    // children.
    View root = inflater.inflate(R.layout.fragment_game_box_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBoxEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.game_frog_item_view;
      GameEntranceItemView gameFrogItemView = ViewBindings.findChildViewById(rootView, id);
      if (gameFrogItemView == null) {
        break missingId;
      }

      id = R.id.game_lighting_item_view;
      GameEntranceItemView gameLightingItemView = ViewBindings.findChildViewById(rootView, id);
      if (gameLightingItemView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new FragmentGameBoxEntranceBinding((RelativeLayout) rootView, gameFrogItemView,
          gameLightingItemView);
    }
    // Reached only through a break, so id holds the first lookup that came back null. For example,
    // it is game_lighting_item_view when the frog view was found but the lighting view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
