/*
 * Holds a finished paper as an object tree: a TotalScoreBean with the score and timing, and a list
 * of PaperBean entries, each carrying its own list of AnswersBean records. Every class is a plain
 * holder. Getters return the stored references and setters replace them, with no copying,
 * validation or computation, so all values come from whoever fills the tree. Each level implements
 * Serializable so the whole tree can go through Java serialization. That only succeeds if the List
 * objects passed to the setters are serializable too.
 */
package com.velverex.study.velverex.entity;

import java.io.Serializable;
import java.util.List;

public class PaperAnswered implements Serializable{
    /**
     * Fixed at 1 so serialized PaperAnswered data stays readable across compatible field changes.
     * The nested classes declare none, so the JVM derives theirs from their structure, and any
     * field change there breaks reading older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setTotalScore is called; nothing here derives it from the answers in paper.
     */
    private TotalScoreBean totalScore;
    /**
     * Shared by reference, so changes made to the list returned by getPaper are seen by this
     * object.
     */
    private List<PaperBean> paper;

    public List<PaperBean> getPaper() {
        return paper;
    }

    public TotalScoreBean getTotalScore() {
        return totalScore;
    }

    public void setPaper(List<PaperBean> paper) {
        this.paper = paper;
    }

    public void setTotalScore(TotalScoreBean totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Score and timing summary. totalMinute is stored as given and is not computed from startTime
     * and endTime, which are kept as unparsed strings.
     */
    public static class TotalScoreBean implements Serializable {

        private String endTime;
        /**
         * Defaults to 0 when never set, so a 0 here cannot tell an unset score from a set one.
         */
        private int score;
        private String startTime;
        private long totalMinute;

        public String getEndTime() {
            return endTime;
        }

        public int getScore() {
            return score;
        }

        public String getStartTime() {
            return startTime;
        }

        public long getTotalMinute() {
            return totalMinute;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTotalMinute(long totalMinute) {
            this.totalMinute = totalMinute;
        }
    }

    /**
     * One entry of the paper with its score, sort position and the answers list that belongs to
     * it. Nothing here orders entries by sort, so any ordering is up to whoever builds the list.
     */
    public static class PaperBean implements Serializable {

        private int id;
        private int paperId;
        private int score;
        private String depict;
        private int sort;
        private String className;
        private List<AnswersBean> answers;

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public String getClassName() {
            return className;
        }

        /**
         * Reads classType, which is declared after the accessors; a field's position in the class
         * does not matter to the methods that use it.
         */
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

        public int getScore() {
            return score;
        }

        public int getSort() {
            return sort;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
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

        public void setScore(int score) {
            this.score = score;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Backing field for getClassType and setClassType, 0 until set.
         */
        private int classType;

        /**
         * One question with the stored rightAnswer, the user's myAnswer and a result flag.
         * answerResult is set on its own and is not checked against rightAnswer or myAnswer here.
         */
        public static class AnswersBean implements Serializable{

            private int classifyId;
            private int id;
            private int paperId;
            private int questionId;
            private int sort;
            private String depict;
            private String rightAnswer;
            private String analyze;
            private String className;
            private int classType;
            private int difficulty;
            private String option;
            private String myAnswer;
            /**
             * False by default, so an answer whose result was never set reads as false through
             * isAnswerResult.
             */
            private boolean answerResult;

            public int getClassifyId() {
                return classifyId;
            }

            public int getId() {
                return id;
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

            public String getDepict() {
                return depict;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public String getAnalyze() {
                return analyze;
            }

            public String getClassName() {
                return className;
            }

            public int getClassType() {
                return classType;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public String getOption() {
                return option;
            }

            public String getMyAnswer() {
                return myAnswer;
            }

            public boolean isAnswerResult() {
                return answerResult;
            }

            public void setAnalyze(String analyze) {
                this.analyze = analyze;
            }

            public void setAnswerResult(boolean answerResult) {
                this.answerResult = answerResult;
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

            public void setRightAnswer(String rightAnswer) {
                this.rightAnswer = rightAnswer;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
