/*
 * Runs a load on a background thread and builds a RuntimeComponent of providers from a stored
 * context. initialize starts a pool of at most one thread and hands it a GeminiUiState task built
 * from this object, the callback and the pool. createConfig needs the context set by the
 * two-argument constructor, and wires its providers step by step, with later steps reading fields
 * set earlier.
 */
package app.emoji;

import app.callbacks.CompositeFactory;
import app.callbacks.ValueFactory;

import app.tasks.GeminiUiState;

import app.worker.WorkFactory;
import app.worker.WorkHelper;

import app.core.LoadCallback;

import android.content.Context;

import app.defaults.Defaults;
import app.exec.ExecutorFactory;
import app.inject.ScopedProvider;
import app.instance.InstanceHolder;
import app.loader.Loader;
import app.loader.NamedThreadFactory;
import app.metering.MeteringConfig;
import app.output.OutputManager;
import app.printing.PrintRegistry;
import app.provide.ValueSource;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.transport.BaseFactory;
import app.transport.RuntimeComponent;

public final class EmojiInitializer implements Loader {
    /**
     * Stays null after the no-argument constructor, and createConfig throws until it is set.
     */
    public Context context;

    public EmojiInitializer() {}

    public EmojiInitializer(Context context, int mode) {
        // Mode 1 stores the application context; every other mode keeps the context exactly as
        // given.
        switch (mode) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }
    @Override
    public void initialize(LoadCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // With zero core threads, a maximum of one thread and an unbounded deque, tasks queue and
        // run one at a time. Because of allowCoreThreadTimeOut, the thread exits after 15 idle
        // seconds.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new GeminiUiState(this, callback, executor, 1));
    }

    public RuntimeComponent createConfig() {
        Context context = this.context;
        if (context == null) {
            // Fails fast with the context class name in the message rather than wiring providers
            // around a null context.
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        RuntimeComponent config = new RuntimeComponent();
        config.baseProvider = ScopedProvider.of(BaseFactory.INSTANCE);
        InstanceHolder cameraManagerProvider = new InstanceHolder(context);
        config.contextInstance = cameraManagerProvider;
        MeteringConfig meteringConfig = Defaults.meteringConfig;
        PrintRegistry activePrintRegistry = Defaults.printRegistry;
        WorkHelper threadingSetup = new WorkHelper();
        threadingSetup.primary = cameraManagerProvider;
        threadingSetup.secondary = meteringConfig;
        threadingSetup.tertiary = activePrintRegistry;
        // The WorkFactory gets the context holder directly and again through the WorkHelper, which
        // also carries the default metering config and print registry.
        WorkFactory androidThreadingData = new WorkFactory(cameraManagerProvider, threadingSetup, false);
        config.registryProvider = ScopedProvider.of(androidThreadingData);
        // Fields are read back from config right after they are assigned, so each assignment must
        // stay before the reads that follow it.
        InstanceHolder cameraManagerProvider2 = config.contextInstance;
        config.binding = new ActivityMainBinding(cameraManagerProvider2);
        ValueSource contextProvider = config.baseProvider;
        ValueSource threadingDataProvider = config.registryProvider;
        ValueSource uiExecutorProvider = ScopedProvider.of(new ValueFactory(cameraManagerProvider2));
        ActivityMainBinding bindingProvider = config.binding;
        // storeProvider joins the binding with a ValueFactory over the context holder, and is then
        // passed several times into the factories below.
        ValueSource threadingProvider = ScopedProvider.of(new CompositeFactory(bindingProvider, uiExecutorProvider));
        config.storeProvider = threadingProvider;
        ExecutorFactory backgroundExecutor = new ExecutorFactory(cameraManagerProvider2, threadingProvider, new ValueFactory());
        CompositeFactory meteringManager = new CompositeFactory(contextProvider, threadingDataProvider, backgroundExecutor, threadingProvider, threadingProvider);
        OutputManager outputManager = new OutputManager(cameraManagerProvider2, threadingDataProvider, threadingProvider, backgroundExecutor, contextProvider, threadingProvider, threadingProvider);
        ExecutorFactory sessionExecutor = new ExecutorFactory(contextProvider, threadingProvider, backgroundExecutor, threadingProvider);
        // runtimeProvider is assembled last because it depends on every provider built above it.
        config.runtimeProvider = ScopedProvider.of(new CompositeFactory(meteringManager, outputManager, sessionExecutor));
        return config;
    }
}
