/*
 * Relays each module callback Glide makes to one CustomGlideModule built in the constructor, so
 * its options, registered components and manifest-parsing choice take effect, and supplies the
 * factory that turns every RequestManager into a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import com.global.indiatalk.base.image.module.CustomGlideModule;
import java.util.Collections;
import java.util.Set;

/**
 * Glide's generated app module for CustomGlideModule (the one {@code @GlideModule} of the app, no
 * library modules): Glide finds it by name and builds every RequestManager as GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final CustomGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new CustomGlideModule();
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.global.indiatalk.base.image.module.CustomGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // No library module is excluded, since the empty set names none.
    return Collections.emptySet();
  }

  /**
   * Package-private, so only classes in Glide's package call it; each call returns a new factory.
   */
  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
