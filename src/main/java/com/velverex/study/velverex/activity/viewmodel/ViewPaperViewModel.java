/*
 * Turns a test paper into three row lists: single choice (class type 3), multiple choice (4) and
 * fill-in (5), each with its own adapter. One setData overload takes an unanswered paper and
 * builds rows from its questions; the other takes an answered paper and builds rows from its
 * answers. Both overloads append to the same lists and never clear them, so a second call adds
 * rows after those already there.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.entity.PaperAnswered;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.PaperItemAdapter;
import unnamed.ReplyCommand;

public class ViewPaperViewModel extends BaseViewModel {

    /**
     * Set only by the unanswered overload; the answered overload fills paperAnswered instead and
     * leaves this field as it was.
     */
    public PaperAnswer paperAnswer;
    public PaperAnswered paperAnswered;

    /**
     * Binds each PaperItemViewModel into item_view_paper through the binding variable id given as
     * the first argument.
     */
    public ItemBinding<PaperItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_view_paper);
    /**
     * One adapter per question type, each notified after its section's rows are added.
     */
    public unnamed.PaperItemAdapter type3Adapter = new unnamed.PaperItemAdapter();
    public unnamed.PaperItemAdapter type4Adapter = new unnamed.PaperItemAdapter();
    public unnamed.PaperItemAdapter type5Adapter = new unnamed.PaperItemAdapter();

    public List<PaperItemViewModel> type3Items = new ArrayList<>();
    public List<PaperItemViewModel> type4Items = new ArrayList<>();
    public List<PaperItemViewModel> type5Items = new ArrayList<>();

    /**
     * Set from the showDetail argument of setData, not from whether any rows exist.
     */
    public ObservableBoolean showEmpty = new ObservableBoolean();

    /**
     * Command whose body is FinishViewPaperAction, built with this view model.
     */
    public ReplyCommand initCommand = new ReplyCommand<>(new FinishViewPaperAction(this));

    public ViewPaperViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads an unanswered paper. showDetail goes both to showEmpty and to each new row's enabled
     * flag.
     */
    public void setData(boolean showDetail, PaperAnswer data) {
        showEmpty.set(showDetail);
        this.paperAnswer = data;
        // The paper and showEmpty are already stored before this check, so a null paper or null
        // section list still updates them before the toast.
        if (data == null || data.getPaper() == null) {
            ToastUtils.showShort("试卷没有数据");
            return;
        }
        if (data.getPaper().size() > 0) {
            for (int i = 0; i < data.getPaper().size(); i++) {
                // Only sections 0, 1 and 2 are read, and reaching a fourth section ends the
                // method. Example: sections typed 3, 4, 5, 3 yield rows for the first three only.
                if(i >= 3){
                    return;
                }
                // A type other than 3, 4 or 5 matches no case and adds nothing, but still counts
                // toward the three-section limit.
                switch (data.getPaper().get(i).getClassType()) {
                    case 3://单选
                        // A section with null questions is skipped, and its adapter is not
                        // notified.
                        if (data.getPaper().get(i).getQuestions() != null) {
                            for (int j = 0; j < data.getPaper().get(i).getQuestions().size(); j++) {
                                // Questions are numbered from 1 within their section, so the third
                                // question gets index 3. Two sections of the same type share one
                                // list, so numbering restarts at 1 partway through it.
                                type3Items.add(new PaperItemViewModel(this, j + 1,
                                        showDetail, data.getPaper().get(i).getQuestions().get(j)));
                            }
                            // Notified once per section, after all of that section's rows are in.
                            type3Adapter.notifyDataSetChanged();
                        }
                        break;
                    case 4://多选
                        if (data.getPaper().get(i).getQuestions() != null) {
                            for (int j = 0; j < data.getPaper().get(i).getQuestions().size(); j++) {
                                type4Items.add(new PaperItemViewModel(this, j + 1,
                                        showDetail, data.getPaper().get(i).getQuestions().get(j)));
                            }
                            type4Adapter.notifyDataSetChanged();
                        }
                        break;
                    case 5://填空
                        if (data.getPaper().get(i).getQuestions() != null) {
                            for (int j = 0; j < data.getPaper().get(i).getQuestions().size(); j++) {
                                type5Items.add(new PaperItemViewModel(this, j + 1,
                                        showDetail, data.getPaper().get(i).getQuestions().get(j)));
                            }
                            type5Adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }

    /*
     *Answered
     */
    public void setData(boolean showDetail, PaperAnswered data) {
        // Same flow as the overload above, except it reads getAnswers() and stores the paper in
        // paperAnswered.
        showEmpty.set(showDetail);
        this.paperAnswered = data;
        if (data == null || data.getPaper() == null) {
            ToastUtils.showShort("试卷没有数据");
            return;
        }
        if (data.getPaper().size() > 0) {
            for (int i = 0; i < data.getPaper().size(); i++) {
                // The same three-section limit applies as for unanswered papers.
                if(i >= 3){
                    return;
                }
                switch (data.getPaper().get(i).getClassType()) {
                    case 3://单选
                        if (data.getPaper().get(i).getAnswers() != null) {
                            for (int j = 0; j < data.getPaper().get(i).getAnswers().size(); j++) {
                                // Answered rows are numbered from 0, so the third answer gets
                                // index 2, one less than a question in the same position.
                                type3Items.add(new PaperItemViewModel(this, j,
                                        showDetail, data.getPaper().get(i).getAnswers().get(j)));
                            }
                            type3Adapter.notifyDataSetChanged();
                        }
                        break;
                    case 4://多选
                        if (data.getPaper().get(i).getAnswers() != null) {
                            for (int j = 0; j < data.getPaper().get(i).getAnswers().size(); j++) {
                                type4Items.add(new PaperItemViewModel(this, j,
                                        showDetail, data.getPaper().get(i).getAnswers().get(j)));
                            }
                            type4Adapter.notifyDataSetChanged();
                        }
                        break;
                    case 5://填空
                        if (data.getPaper().get(i).getAnswers() != null) {
                            for (int j = 0; j < data.getPaper().get(i).getAnswers().size(); j++) {
                                type5Items.add(new PaperItemViewModel(this, j,
                                        showDetail, data.getPaper().get(i).getAnswers().get(j)));
                            }
                            type5Adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }

}
