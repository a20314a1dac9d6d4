/*
 * Stand-in for the Architecture Components ViewModelProviders (not served): the ViewModels of a
 * fragment live as long as it does, and are made with their no-argument constructor.
 */
package android.arch.lifecycle;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewModelProviders {
    private static final Map<Object, Map<String, ViewModel>> STORES = new WeakHashMap<>();

    private static final ViewModelProvider.Factory NEW_INSTANCE = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    };

    private ViewModelProviders() {
    }

    private static synchronized ViewModelProvider of(Object owner) {
        Map<String, ViewModel> store = STORES.get(owner);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(owner, store);
        }
        return new ViewModelProvider(store, NEW_INSTANCE);
    }

    public static ViewModelProvider of(Fragment fragment) {
        return of((Object) fragment);
    }
}
