/*
 * Serializable tree for an answered exam paper. PaperAnswer holds an answer time and a list of
 * PaperBean sections; each section holds a score, a sort value and a list of QuestionsBean; each
 * question holds its text, an option string and the answer text in myAnswer. All three levels
 * implement Serializable, so the whole tree can go into an Intent or Bundle, provided each list
 * instance is itself serializable, as ArrayList is. Accessors hand back the stored objects, so
 * edits through them change the tree in place.
 */
package com.velverex.study.velverex.entity;

import java.io.Serializable;
import java.util.List;

public class PaperAnswer implements Serializable {
    /**
     * Fixes the outer class's stream id across edits. The nested classes declare none, so Java
     * derives theirs from their shape, and changing them breaks reading copies saved earlier.
     */
    private static final long serialVersionUID = 1L;
    /**
     * answerTime is an int with no unit given; the sample starts it at 0.
     */
    private int answerTime;

    public int getAnswerTime() {
        return answerTime;
    }

    /**
     * Returns the stored list, not a copy; it is null until setPaper or deserialization fills it.
     */
    public List<PaperBean> getPaper() {
        return paper;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public void setPaper(List<PaperBean> paper) {
        this.paper = paper;
    }

    /**
     * answerTime : 0
     * paper : [{"className":"练习题1","classType":2,"depict":"","id":1,"paperId":4,"questions":[{"classifyId":3,"className":"问答题","classType":1,"depict":"测试问答题应该这样解答:勿忘国耻","questionId":18,"id":1,"option":"","paperId":1,"difficulty":0,"sort":23,"myAnswer":""}],"score":10,"sort":1},{"className":"单选题","classType":1,"depict":"","id":2,"paperId":4,"questions":[{"classifyId":3,"className":"问答题","classType":1,"depict":"问答题应该这样解答:勿忘国耻","questionId":4,"id":2,"option":"","paperId":1,"difficulty":0,"sort":30,"myAnswer":""}],"score":10,"sort":1}]
     */

    private List<PaperBean> paper;

    /**
     * One section of the paper; the sample holds two, with classType 2 and 1, each worth score 10.
     */
    public static class PaperBean implements Serializable {
        /**
         * className : 练习题1
         * classType : 2
         * depict :
         * id : 1
         * paperId : 4
         * questions : [{"classifyId":3,"className":"问答题","classType":1,"depict":"测试问答题应该这样解答:勿忘国耻","questionId":18,"id":1,"option":"","paperId":1,"difficulty":0,"sort":23,"myAnswer":""}]
         * score : 10
         * sort : 1
         */

        private String className;
        private int classType;
        private String depict;
        private int id;
        private int paperId;
        private int score;
        /**
         * Both sample sections carry sort 1, so sorting on this field alone does not decide which
         * comes first.
         */
        private int sort;
        /**
         * The section's questions in received order; each question's own sort value, 23 in the
         * first sample, is not applied here.
         */
        private List<QuestionsBean> questions;

        public String getClassName() {
            return className;
        }

        public int getClassType() {
            return classType;
        }

        public String getDepict() {
            return depict;
        }

        public int getId() {
            return id;
        }

        public int getPaperId() {
            return paperId;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public int getScore() {
            return score;
        }

        public int getSort() {
            return sort;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * One question whose ids come from separate numberings. The first sample has id 1,
         * questionId 18 and paperId 1, while its section has paperId 4, so a question's paperId
         * can't be assumed to equal its section's.
         */
        public static class QuestionsBean implements Serializable {
            /**
             * classifyId : 3
             * className : 问答题
             * classType : 1
             * depict : 测试问答题应该这样解答:勿忘国耻
             * questionId : 18
             * id : 1
             * option :
             * paperId : 1
             * difficulty : 0
             * sort : 23
             * myAnswer :
             */

            private int classifyId;
            private String className;
            private int classType;
            private String depict;
            private int questionId;
            private int id;
            /**
             * option is one raw String, empty for the sample's question-and-answer item; no
             * splitting into choices happens here.
             */
            private String option;
            private int paperId;
            /**
             * difficulty is an int, 0 in the sample, stored without range checks.
             */
            private int difficulty;
            private int sort;
            /**
             * myAnswer starts as an empty string in the sample, not null.
             */
            private String myAnswer;

            public String getClassName() {
                return className;
            }

            public int getClassType() {
                return classType;
            }

            public int getClassifyId() {
                return classifyId;
            }

            public String getDepict() {
                return depict;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public int getId() {
                return id;
            }

            public String getMyAnswer() {
                return myAnswer;
            }

            public String getOption() {
                return option;
            }

            public int getPaperId() {
                return paperId;
            }

            public int getQuestionId() {
                return questionId;
            }

            public int getSort() {
                return sort;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setClassType(int classType) {
                this.classType = classType;
            }

            public void setClassifyId(int classifyId) {
                this.classifyId = classifyId;
            }

            public void setDepict(String depict) {
                this.depict = depict;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Writes in place, so the answer shows through every reference to the same tree; a
             * copy already serialized into a Bundle does not see the change.
             */
            public void setMyAnswer(String myAnswer) {
                this.myAnswer = myAnswer;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
