/*
 * Injects the article reader activity through Hilt when it is created, and builds the activity's
 * component once on first use. Injection goes through the component's
 * ArticleReaderActivity_GeneratedInjector, which gets the component from componentManager(). The
 * view model factory is wrapped so that Hilt view models are served too.
 */
package com.calnovo.sdk.article.presentation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.sdk.reader.presentation.BaseHtmlReaderActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArticleReaderActivity extends BaseHtmlReaderActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_ArticleReaderActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener fires once a context exists as the activity is created, so fields are set
        // before the subclass's onCreate code reads them.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ArticleReaderActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again inside the lock so two threads racing past the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // inject() can be reached more than once, and the flag keeps the injection to the first
        // call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ArticleReaderActivity_GeneratedInjector) generatedComponent()).injectArticleReaderActivity((ArticleReaderActivity) UnsafeCasts.unsafeCast(this));
    }

    // Exposes the component manager through its interface type.
    public GeneratedComponentManager componentManagerInterface() {
        return componentManager();
    }
}
