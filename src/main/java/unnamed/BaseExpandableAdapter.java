package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list adapter over two parallel lists: group i is getGroupData().get(i) and its
 * children are getChildrenData().get(i). Rows are inflated from the child and group layouts given
 * to the constructor (child layout first) and filled by the two convert hooks.
 */
public abstract class BaseExpandableAdapter<C, G> extends BaseExpandableListAdapter {

    private final Context context;
    private final int childLayoutId;
    private final int groupLayoutId;
    private final List<G> groupData = new ArrayList<>();
    private final List<List<C>> childrenData = new ArrayList<>();

    public BaseExpandableAdapter(Context context, int childLayoutId, int groupLayoutId) {
        this.context = context;
        this.childLayoutId = childLayoutId;
        this.groupLayoutId = groupLayoutId;
    }

    public List<G> getGroupData() {
        return groupData;
    }

    public List<List<C>> getChildrenData() {
        return childrenData;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group without a matching (or with a null) child list has no children.
        if (groupPosition >= childrenData.size() || childrenData.get(groupPosition) == null) {
            return 0;
        }
        return childrenData.get(groupPosition).size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return childrenData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, groupLayoutId);
        convertGroup(holder, groupPosition, isExpanded, getGroup(groupPosition));
        return holder.itemView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, childLayoutId);
        convertChild(holder, groupPosition, childPosition, isLastChild, getChild(groupPosition, childPosition));
        return holder.itemView;
    }

    /** Children are selectable, so child clicks reach the list's OnChildClickListener. */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    protected abstract void convertChild(ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild, C child);

    protected abstract void convertGroup(ViewHolder holder, int groupPosition, boolean isExpanded, G group);

    /**
     * Holds one row's view and the child views already looked up in it.
     */
    public static class ViewHolder {
        final View itemView;
        final int layoutId;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView, int layoutId) {
            this.itemView = itemView;
            this.layoutId = layoutId;
            itemView.setTag(this);
        }

        /** Reuses convertView when it was made from the same layout, else inflates a new row. */
        static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
            if (convertView != null && convertView.getTag() instanceof ViewHolder
                    && ((ViewHolder) convertView.getTag()).layoutId == layoutId) {
                return (ViewHolder) convertView.getTag();
            }
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), layoutId);
        }

        public View getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return view;
        }
    }
}
