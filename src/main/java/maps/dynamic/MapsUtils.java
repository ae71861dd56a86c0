/*
 * Loads the maps implementation at runtime and installs its factories; it also gathers
 * platform-compatibility helpers for fonts, key events, edge effects and color lists. initialize
 * is the entry point: under the class lock it calls loadCreator. loadCreator gets a context from
 * getRemoteContext, instantiates the creator class from that context's class loader and wraps it.
 * initialize then stores the camera-update and bitmap-descriptor factories in the static holders
 * that MapClickListenerStub reads. Static fields keep the creator, remote context and reflection
 * lookups for the process, so each step runs at most once after it first completes. Font helpers
 * make a temp file, copy a stream or raw resource into it, or memory-map a content URI.
 */
package maps.dynamic;

import availability.ServicesAvailability;
import availability.ServicesUnavailableException;

import camera.CameraUpdates;

import checks.Preconditions;

import components.ComponentLookup;
import components.ComponentSpec;
import components.ComponentSpecBuilder;
import components.InstanceFactory;
import components.MenuPresenter;

import content.ContentResolverHelper;

import delegates.BitmapDescriptorFactoryHolder;
import delegates.CameraUpdateFactoryProxy;
import delegates.CreatorProxy;

import errors.RemoteCallException;

import inject.InstanceProvider;

import ipc.BitmapDescriptorFactoryApi;
import ipc.ParcelHelper;

import modules.RemoteModule;

import platform.LibraryInfo;
import platform.LibraryInfoFactory;

import ui.resources.DrawableResources;

import support.QueryBuilder;

import versions.VersionSource;

import view.MenuPresenterState;
import view.UnhandledKeyEventManager;
import view.ViewAttachHelper;
import view.ViewCompatHelper;

import widget.EdgeEffectApi21;
import widget.EdgeEffectApi31;

import wrapper.WrappedObject;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EdgeEffect;

import androidx.core.view.ViewCompat;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Subclasses supply reportErrors and registerProviders; getProvider and getProviderSet unwrap the
 * InstanceProvider that providerOf or setProviderOf returns.
 */
public abstract class MapsUtils implements ComponentLookup {
    /**
     * Set once the Dialog key-listener field has been looked up, found or not, so the reflection
     * runs at most once.
     */
    public static boolean dialogListenerLookupDone;
    /**
     * Accessible handle to Dialog's private key listener field, or null when the lookup failed.
     */
    public static Field dialogKeyListenerField;
    /**
     * Looked up on the class of the first action bar seen and reused for later ones; null when
     * that class lacks the method.
     */
    public static Method onMenuKeyEventMethod;
    public static boolean menuKeyLookupDone;
    /**
     * Set only after both factories are installed, so an early return for unavailable services
     * leaves it false and a later initialize tries again.
     */
    public static boolean initialized;
    /**
     * Once set, getRemoteContext returns it without loading any module again.
     */
    public static Context appContext;
    /**
     * Returned by loadCreator on later calls without repeating the availability check or class
     * loading.
     */
    public static CreatorProxy creator;

    public abstract void reportErrors(Throwable first, Throwable second);

    public abstract void registerProviders(Set providers);

    @Override
    public Object getProvider(Class clazz) {
        InstanceProvider provider = providerOf(clazz);
        // A missing provider yields null rather than an exception.
        return provider == null ? null : provider.get();
    }

    @Override
    public Set getProviderSet(Class clazz) {
        return (Set)this.setProviderOf(clazz).get();
    }

    /**
     * Null is ignored and IOException from close is swallowed, so cleanup in a finally block
     * cannot replace an earlier result or exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            // The raw resource stream is owned here and closed in finally even when copying
            // throws; copyStreamToFile does not close its input.
            inputStream = resources.openRawResource(i);
            boolean copied = copyStreamToFile(file, inputStream);
            return copied;
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed on this thread for the copy; the previous policy returned here
        // is restored in finally on every path.
        StrictMode.ThreadPolicy vmPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fos = null;
        boolean copied;
        try {
            // false opens the file for overwrite, so existing content is replaced, not appended.
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];

            int rlen;
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte stream is written as
            // 1024, 1024 and 452 bytes.
            while((rlen = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, rlen);
            }

            copied = true;
        } catch (IOException e) {
            // On IOException the error is logged and false returned; the partly written file is
            // left in place for the caller.
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            copied = false;
            return copied;
        } finally {
            closeQuietly(fos);
            StrictMode.setThreadPolicy(vmPolicy);
        }

        return copied;
    }

    public static ComponentSpec createFontRequestComponent(String name, String certificates) {
        // The fixed name and certificates pair is wrapped once and served by an InstanceFactory;
        // type 1 is set on the builder before build.
        LibraryInfo info = new LibraryInfo(name, certificates);
        ComponentSpecBuilder builder = ComponentSpec.builder(LibraryInfo.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(info, 0);
        return builder.build();
    }

    /**
     * Below API 28 it emulates per-view unhandled key event capture; on API 28 and above it
     * returns false at once. It returns true when a captured view exists for the event's key code,
     * whether or not a listener consumed the event.
     */
    public static boolean dispatchKeyEventForView(View view, KeyEvent keyEvent) {
        WeakHashMap tagMap = ViewCompatHelper.tagMap;
        boolean handled = false;
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList listeners = UnhandledKeyEventManager.viewsWithListeners;

            // Per-view state lives in view tag 2131296774 and is created lazily on the first event
            // reaching this view.
            UnhandledKeyEventManager manager = (UnhandledKeyEventManager)view.getTag(2131296774);
            if (manager == null) {
                manager = new UnhandledKeyEventManager();
                manager.listenerViews = null;
                manager.capturedKeys = null;
                manager.lastDispatchedEvent = null;
                view.setTag(2131296774, manager);
            }

            Reference reference = manager.lastDispatchedEvent;
            // Each event is handled only once per view
            if (reference == null || reference.get() != keyEvent) {
                // A weak reference avoids keeping the event alive; the same KeyEvent object
                // arriving again skips everything and returns false.
                manager.lastDispatchedEvent = new WeakReference(keyEvent);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray();
                }

                SparseArray captureMap = manager.capturedKeys;
                int idx;
                Reference ref;
                // For action 1 the capture entry for the key code is taken and removed; for any
                // other action it is only looked up and kept. Example: with code 66 mapped to view
                // V, a first action-1 event for 66 reaches V and clears the entry, and a second
                // finds nothing and returns false.
                if (keyEvent.getAction() == 1 && (idx = captureMap.indexOfKey(keyEvent.getKeyCode())) >= 0) {
                    ref = (WeakReference)captureMap.valueAt(idx);
                    captureMap.removeAt(idx);
                } else {
                    ref = null;
                }

                if (ref == null) {
                    ref = (WeakReference)captureMap.get(keyEvent.getKeyCode());
                }

                if (ref != null) {
                    View v = (View)ref.get();
                    // A captured view that was collected or detached receives nothing, yet the
                    // event still counts as handled below.
                    if (v != null && ViewAttachHelper.isAttached(v)) {
                        // Listeners are read from view tag 2131296775 on the captured view, not on
                        // the view passed in.
                        ArrayList unhandledKeyListeners = (ArrayList)v.getTag(2131296775);

                        if (unhandledKeyListeners != null) {
                            // The newest listener is asked first; the first one that handles the
                            // event stops the rest.
                            for (int i = unhandledKeyListeners.size() - 1; i >= 0; i--) {
                                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) QueryBuilder.castListener(unhandledKeyListeners.get(i))).onUnhandledKeyEvent(v, keyEvent)) {
                                    break;
                                }
                            }
                        }
                    }

                    handled = true;
                }
            }
        }

        return handled;
    }

    public static boolean dispatchKeyEventCompat(MenuPresenterState menuPresenterState, View keyEventTarget, Window.Callback windowCallback, KeyEvent keyEvent) {
        if (menuPresenterState == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 28) {
            return menuPresenterState.superDispatchKeyEvent(keyEvent);
        } else {
            if (windowCallback instanceof Activity) {
                Activity activity = (Activity)windowCallback;
                activity.onUserInteraction();
                Window win = activity.getWindow();
                // Key code 82 is first offered to the action bar's onMenuKeyEvent, but only when
                // the window has feature 8 and an action bar exists; a true result ends dispatch.
                if (win.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                        // A missing method is remembered as null and not looked up again.
                        if (!menuKeyLookupDone) {
                            try {
                                onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException ignored) {
                            }

                            menuKeyLookupDone = true;
                        }

                        if (onMenuKeyEventMethod != null) {
                            try {
                                Object result = onMenuKeyEventMethod.invoke(actionBar, keyEvent);
                                // The result is null-checked before unboxing; invocation failures
                                // are ignored and dispatch continues.
                                if (result != null && (Boolean)result) {
                                    return true;
                                }
                            } catch (InvocationTargetException | IllegalAccessException ignored) {
                            }
                        }
                    }
                }

                // Next come the window's views, then unhandled-key listeners from the decor view,
                // then KeyEvent.dispatch with the activity as receiver and the decor's dispatcher
                // state, or no state when there is no decor.
                if (win.superDispatchKeyEvent(keyEvent)) {
                    return true;
                } else {
                    View decor = win.getDecorView();
                    return ViewCompatHelper.dispatchUnhandledKeyEvent(decor, keyEvent) ? true : keyEvent.dispatch(activity, decor != null ? decor.getKeyDispatcherState() : null, activity);
                }
            } else if (windowCallback instanceof Dialog) {
                Dialog dialog = (Dialog)windowCallback;
                if (!dialogListenerLookupDone) {
                    try {
                        // The lookup happens once; a missing field leaves the handle null, and the
                        // dialog's own listener is then skipped.
                        dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                        dialogKeyListenerField.setAccessible(true);
                    } catch (NoSuchFieldException ignored) {
                    }

                    dialogListenerLookupDone = true;
                }

                DialogInterface.OnKeyListener keyListener = null;
                if (dialogKeyListenerField != null) {
                    try {
                        keyListener = (DialogInterface.OnKeyListener)dialogKeyListenerField.get(dialog);
                    } catch (IllegalAccessException ignored) {
                    }
                }

                // A listener that consumes the key returns true at once; otherwise the same
                // window, decor and dispatch sequence as for an activity follows, with the dialog
                // as receiver.
                if (keyListener == null || !keyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                    Window win = dialog.getWindow();
                    if (win.superDispatchKeyEvent(keyEvent)) {
                        return true;
                    } else {
                        View decor = win.getDecorView();
                        return ViewCompatHelper.dispatchUnhandledKeyEvent(decor, keyEvent) ? true : keyEvent.dispatch(dialog, decor != null ? decor.getKeyDispatcherState() : null, dialog);
                    }
                } else {
                    return true;
                }
            } else if (keyEventTarget != null && ViewCompatHelper.dispatchUnhandledKeyEvent(keyEventTarget, keyEvent)) {
                return true;
            } else {
                // For any other callback this is reached only when no view was given or its
                // unhandled-key listeners declined the event.
                return menuPresenterState.superDispatchKeyEvent(keyEvent);
            }
        }
    }

    public static ComponentSpec createFontProviderComponent(String name, VersionSource requests) {
        ComponentSpecBuilder builder = ComponentSpec.builder(LibraryInfo.class);
        builder.type = 1;
        // A Context dependency is added to the spec before the factory built from the name and
        // version source is set.
        builder.add(new MenuPresenter(Context.class, 1, 0));
        builder.factory = new LibraryInfoFactory(name, requests);
        return builder.build();
    }

    public static ColorStateList loadColorStateList(Context context, TypedArray array, int i) {
        // A resource ID is preferred so context.getColorStateList resolves it. The array's own
        // value is the fallback when the attribute is absent, the ID is 0 or that lookup gives
        // null, and an absent attribute yields null.
        if (array.hasValue(i)) {
            int id = array.getResourceId(i, 0);
            if (id != 0) {
                Object lock = DrawableResources.lock;
                ColorStateList colorStateList = context.getColorStateList(id);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }

        return array.getColorStateList(i);
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        // Below API 31 the distance is reported as 0.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0F;
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        } else {
            // Includes the process and thread IDs so that concurrent callers try different names;
            // pid 1234 and tid 56 give ".font1234-56-0" through ".font1234-56-99".
            String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";

            for(int i = 0; i < 100; ++i) {
                File file = new File(cacheDir, prefix + i);

                try {
                    // createNewFile returns false for an existing name, so the loop moves to the
                    // next suffix; null comes back if there is no cache dir or all 100 names fail.
                    if (file.createNewFile()) {
                        return file;
                    }
                } catch (IOException ignored) {
                }
            }

            return null;
        }
    }

    public static void initialize(Activity context) {
        // Holding the class lock means concurrent callers install the factories only once.
        synchronized(MapsUtils.class) {
            Preconditions.requireNonNull(context,
                    "Context is null");
            if (initialized) {
                return;
            }

            CreatorProxy creator;
            try {
                creator = loadCreator(context);
            } catch (ServicesUnavailableException e) {
                // Unavailable services are silent: nothing is installed and initialized stays
                // false.
                return;
            }

            try {
                CameraUpdateFactoryProxy mapsInit = creator.newCameraUpdateFactory();
                Preconditions.checkNotNull(mapsInit);
                // The camera factory is always assigned, while the bitmap descriptor factory is
                // assigned only if the holder is still empty.
                CameraUpdates.delegate = mapsInit;
                BitmapDescriptorFactoryApi bitmapDescriptorFactory = creator.newBitmapDescriptorFactory();
                if (BitmapDescriptorFactoryHolder.factory == null) {
                    Preconditions.checkNotNull(bitmapDescriptorFactory);
                    BitmapDescriptorFactoryHolder.factory = bitmapDescriptorFactory;
                }

            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

            // Reached only after both factories are in place; a RemoteException above leaves it
            // false.
            initialized = true;
        }
    }

    public static MappedByteBuffer loadFontFileToBuffer(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();

        // The descriptor and input stream both close when their try blocks end, and the mapping
        // stays valid afterwards because a mapped buffer does not depend on its channel. Null
        // comes back when the resolver gives no descriptor or any IOException occurs.
        try (ParcelFileDescriptor descriptor = ContentResolverHelper.openFileDescriptor(resolver, uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }

            try (FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputStream.getChannel();
                long declaredLength = fileChannel.size();
                // Maps the whole file read-only, from offset 0 for its full size.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, declaredLength);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            // Below API 31, onPull is applied and the full delta is reported as consumed.
            EdgeEffectApi21.onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

    public static Object newInstanceOf(Class clazz) {
        try {
            // Uses the accessible no-argument constructor; both failure kinds become
            // IllegalStateException naming the class.
            return clazz.newInstance();
        } catch (InstantiationException e) {
            String name = clazz.getName();
            // When the class name is empty, the message is the bare prefix.
            throw new IllegalStateException(
                    name.length() != 0 ?
                            "Unable to instantiate the dynamic class " + name :
                            new String("Unable to instantiate the dynamic class "));
        } catch (IllegalAccessException e) {
            String name = clazz.getName();
            throw new IllegalStateException(
                    name.length() != 0 ?
                            "Unable to call the default constructor of " + name :
                            new String("Unable to call the default constructor of ")
            );
        }
    }

    public static CreatorProxy loadCreator(Activity activity) throws ServicesUnavailableException {
        Preconditions.checkNotNull(activity);
        // A cached creator is returned at once, without checking availability again.
        if (creator != null) {
            return creator;
        } else {
            int versionCode = ServicesAvailability.versionCode;
            // 13400000 is the minimum version passed to the check; any nonzero result is thrown as
            // ServicesUnavailableException carrying that result.
            int isAvailable = ServicesAvailability.checkAvailability(activity, 13400000);
            if (isAvailable != 0) {
                throw new ServicesUnavailableException(isAvailable);
            }
            Log.i("a","Making Creator dynamically");

            // The class loader of the remote context is used, so CreatorImpl comes from the module
            // or fallback context and not from the app's own classes.
            ClassLoader loader = getRemoteContext(activity).getClassLoader();
            Object instance;
            try {
                Preconditions.checkNotNull(loader);
                instance = newInstanceOf(loader.loadClass("com.google.android.gms.maps.internal.CreatorImpl"));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Unable to find dynamic class " + "com.google.android.gms.maps.internal.CreatorImpl");
            }

            // The new instance is used directly as an IBinder; if its local interface is already a
            // CreatorProxy it is used as is, otherwise it is wrapped in a new proxy.
            IBinder binder = (IBinder)instance;
            CreatorProxy creatorProxy;
            if (binder == null) {
                creatorProxy = null;
            } else {
                IInterface creatorInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
                if (creatorInterface instanceof CreatorProxy) {
                    creatorProxy = (CreatorProxy)creatorInterface;
                } else {
                    creatorProxy = new CreatorProxy(binder, "com.google.android.gms.maps.internal.ICreator", 5);
                }
            }
            creator = creatorProxy;

            try {
                // Passes the module's resources and the client version to the creator
                Resources remoteResources = getRemoteContext(activity).getResources();
                WrappedObject resources = new WrappedObject(remoteResources);
                Parcel parcel = creatorProxy.U();
                ParcelHelper.writeBinder(parcel, resources);
                parcel.writeInt(12451000);
                creatorProxy.Q1(parcel, 6);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

            return creator;
        }
    }

    public static Context getRemoteContext(Activity activity) {
        Context context;
        try {
            // A cached context skips module loading entirely.
            if (appContext != null) {
                context = appContext;
                return context;
            }
            String dynamiteModuleName = "com.google.android.gms.maps_dynamite";
            // Tries the named dynamite module with the default policy first.
            RemoteModule dynamiteModule = RemoteModule.load(activity, RemoteModule.defaultPolicy, dynamiteModuleName);
            appContext = dynamiteModule.context;
        } catch (Exception exception) {
            Log.e("a","Failed to load maps module, use legacy", exception);
            int versionCode = ServicesAvailability.versionCode;
            context = ServicesAvailability.remoteContext(activity);
            appContext = context;
        }
        return appContext;
    }
}
