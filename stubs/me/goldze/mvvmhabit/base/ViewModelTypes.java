/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): finds the view-model class that a
 * BaseActivity/BaseFragment subclass names as its second type argument.
 */
package me.goldze.mvvmhabit.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModelTypes {
    private ViewModelTypes() {
    }

    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> find(Class<?> owner) {
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class
                        && BaseViewModel.class.isAssignableFrom((Class<?>) args[1])) {
                    return (Class<? extends BaseViewModel>) args[1];
                }
            }
        }
        return BaseViewModel.class;
    }
}
