/*
 * Filter popup that records a sort order and, optionally, a content classification as the user
 * taps options, and closes on its confirm button. The click listeners in this package write the
 * package-private sortOrder and contentSortOrder fields directly and restyle the views. The chosen
 * option turns green with the sort background, and the others turn grey on white. Callers read the
 * choices through the getters.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePopup;

public class SortFilterPopup extends BasePopup {
    /**
     * Sort code set by the three sort listeners: 1 is comprehensive, 2 favorable rate, 3
     * popularity. It starts at 1 before any tap.
     */
    int sortOrder = 1;
    /**
     * Classification code: null means all, and 1 to 6 mean course, teaching plan, courseware,
     * source material, test questions and other. It stays null until a classification is tapped.
     */
    Integer contentSortOrder = null;
    /**
     * These field initializers run right after super(context) returns, before the constructor body
     * attaches listeners to them.
     */
    TextView tvComprehensive = findViewById(R.id.tv_comprehensive);
    TextView tvFavorableRate = findViewById(R.id.tv_favorable_rate);
    TextView tvPopularity = findViewById(R.id.tv_popularity);
    Button btnListSure = findViewById(R.id.tbn_list_sure);
    TextView tvClassification = findViewById(R.id.tv_classification);
    LinearLayout llClassification = findViewById(R.id.ll_classification);
    TextView tvAll = findViewById(R.id.tv_all);
    TextView tvCourse = findViewById(R.id.tv_course);
    TextView tvTeachingPlan = findViewById(R.id.tv_teaching_plan);
    TextView tvCourseware = findViewById(R.id.tv_courseware);
    TextView tvSourceMaterial = findViewById(R.id.tv_source_material);
    TextView tvTestQuestions = findViewById(R.id.tv_test_questions);
    TextView tvOther = findViewById(R.id.tv_other);
    /**
     * Null until showClassification runs. clickClassification iterates it, but it is reached only
     * from listeners that showClassification attaches after building the list.
     */
    List<TextView> classificationViews;

    public SortFilterPopup(Context context) {
        super(context);
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.TOP);
        setClipChildren(false);
        setAllowInterceptTouchEvent(false);
        setPopupWindowFullScreen(false);
        //点击空白处不消失
        setAllowDismissWhenTouchOutside(false);

        tvComprehensive.setOnClickListener(new ComprehensiveClickListener(this, context));
        tvFavorableRate.setOnClickListener(new FavorableRateClickListener(this, context));
        tvPopularity.setOnClickListener(new PopularityClickListener(this, context));
        btnListSure.setOnClickListener(new DismissClickListener(this));
    }

    public Button getBtnListSure() {
        return btnListSure;
    }

    /**
     * Returns null when no classification was chosen or All was tapped, so unboxing it to int
     * would throw.
     */
    public Integer getContentSortOrder() {
        return contentSortOrder;
    }

    // 获取排序方式
    // 1：综合、2：好评、3：人气
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_center_select);
    }

    /**
     * Reveals the classification section and wires its seven options. A second call rebuilds the
     * list and replaces the listeners, with the same result.
     */
    public void showClassification() {
        tvClassification.setVisibility(View.VISIBLE);
        llClassification.setVisibility(View.VISIBLE);

        classificationViews = new ArrayList<>();
        classificationViews.add(tvAll);
        classificationViews.add(tvCourse);
        classificationViews.add(tvTeachingPlan);
        classificationViews.add(tvCourseware);
        classificationViews.add(tvSourceMaterial);
        classificationViews.add(tvTestQuestions);
        classificationViews.add(tvOther);

        tvAll.setOnClickListener(new AllClickListener(this));
        tvCourse.setOnClickListener(new CourseClickListener(this));
        tvTeachingPlan.setOnClickListener(new TeachingPlanClickListener(this));
        tvCourseware.setOnClickListener(new CoursewareClickListener(this));
        tvSourceMaterial.setOnClickListener(new SourceMaterialClickListener(this));
        tvTestQuestions.setOnClickListener(new TestQuestionsClickListener(this));
        tvOther.setOnClickListener(new OtherClickListener(this));

    }

    /**
     * Resets all seven classification options to grey text on white, then highlights the tapped
     * one, so exactly one stays highlighted after any tap.
     */
    final void clickClassification(TextView view) {
        for (int i = 0; i < classificationViews.size(); i++) {
            classificationViews.get(i).setTextColor(getContext().getResources()
                    .getColor(R.color.textGrey));
            classificationViews.get(i).setBackgroundColor(getContext().getResources()
                    .getColor(R.color.white));
        }
        view.setTextColor(getContext().getResources()
                .getColor(R.color.themeGreen));
        view.setBackground(getContext().getResources().getDrawable(R.drawable.item_list_sort));
    }

}
