/*
 * Forwards the RetrofitAdapter, UserRepository and EncryptedPreferences to
 * ReaderModule.providePdfPasswordRepository and returns the PdfPasswordRepository built from them.
 * checkNotNullFromProvides throws NullPointerException if the module returns null; the private
 * constructor keeps the class to static use.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.base.data.api.RetrofitAdapter;
import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.pdfpassword.domain.EncryptedPreferences;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvidePdfPasswordRepositoryFactory {
  private ReaderModule_ProvidePdfPasswordRepositoryFactory() {
  }

  public static PdfPasswordRepository providePdfPasswordRepository(ReaderModule instance, RetrofitAdapter retrofitAdapter, UserRepository userRepository, EncryptedPreferences encryptedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfPasswordRepository(retrofitAdapter, userRepository, encryptedPreferences));
  }
}
