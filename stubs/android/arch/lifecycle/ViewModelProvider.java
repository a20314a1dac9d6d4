/*
 * Stand-in for the Architecture Components ViewModelProvider (not served): hands out one ViewModel
 * per class and owner, made by the factory.
 */
package android.arch.lifecycle;

import java.util.Map;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final Map<String, ViewModel> store;
    private final Factory factory;

    ViewModelProvider(Map<String, ViewModel> store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getName();
        ViewModel model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(key, model);
        }
        return (T) model;
    }
}
