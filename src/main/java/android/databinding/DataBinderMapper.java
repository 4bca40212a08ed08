package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mapper that the data-binding compiler generates per app. The 1.3.1 runtime ships without
 * it: DataBindingUtil does {@code new DataBinderMapper()} and calls
 * getDataBinder(DataBindingComponent, View, int), getDataBinder(DataBindingComponent, View[], int),
 * getLayoutId(String) and convertBrIdToString(int); ViewDataBinding's static initializer reads
 * TARGET_MIN_SDK.
 *
 * The module mappers (com.velverex.study.velverex.DataBinderMapperImpl and the ones it names in
 * collectDependencies) extend this class. The instance that DataBindingUtil creates (exactly this
 * class) merges them: it asks each mapper in turn and keeps the first answer. Subclasses that do
 * not override a method answer null or 0 from here.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    /** The merged mappers, built on first use (every module mapper's constructor runs this one). */
    private List<DataBinderMapper> mMappers;

    public DataBinderMapper() {
    }

    private synchronized List<DataBinderMapper> mappers() {
        if (getClass() != DataBinderMapper.class) {
            return Collections.emptyList();
        }
        if (mMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
            Set<Class<?>> seen = new HashSet<Class<?>>();
            addMapper(new com.velverex.study.velverex.DataBinderMapperImpl(), mappers, seen);
            mMappers = mappers;
        }
        return mMappers;
    }

    private static void addMapper(DataBinderMapper mapper, List<DataBinderMapper> mappers,
            Set<Class<?>> seen) {
        if (mapper == null || !seen.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency, mappers, seen);
            }
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /** The mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
