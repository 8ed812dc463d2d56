/*
 * Passes the Context to the module's provideEncryptedPreferences$readersdk_release and returns the
 * EncryptedPreferences that PdfPasswordRepository is built with; checkNotNullFromProvides throws
 * NullPointerException on a null result.
 */
package com.calnovo.sdk.base.di;

import android.content.Context;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory {
  private ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory() {
  }

  public static EncryptedPreferences provideEncryptedPreferences$readersdk_release(ReaderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPreferences$readersdk_release(context));
  }
}
