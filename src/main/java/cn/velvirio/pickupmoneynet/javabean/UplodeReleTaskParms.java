/*
 * Carries the fields of a task submission as one serializable object: it is built with all
 * twenty-one values at once through the constructor, and the getters and setters then read or
 * replace single fields. Three string setters trim their input, while the constructor stores every
 * argument unchanged, so the same text can end up with or without surrounding spaces depending on
 * which path set it. Boxed number fields may hold null, while the four boolean flags always hold
 * true or false.
 */
package cn.velvirio.pickupmoneynet.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * No no-argument constructor is declared, so Java code must supply every field at creation. Java
 * serialization of an instance also needs the list held in explain, and each of its elements, to
 * be serializable.
 */
public class UplodeReleTaskParms implements Serializable {

    private String taskType;

    private String taskTitle;

    private Long timeBegin;

    private Long timeEnd;

    private Integer numberTask;

    private String taskUrl;

    /**
     * Holds the list reference passed in, not a copy, so later changes made through the caller's
     * list or through getExplain show up here.
     */
    private List<OperaStepBean> explain;

    private Double investCapital;

    private Integer investDeadline;

    private Double investIncome;

    private Double incomeP;

    private Double incomeG;

    private Double incomeV;

    private Double taskBail;

    private Integer durationReview;

    private Integer durationChosen;

    private boolean ischeckName;

    private boolean ischeckPhone;

    private boolean ischeckUser;

    private boolean ischeckImage;

    private Integer numberImage;

    /**
     * Assigns each argument straight to its field with no trimming or checks, so taskType,
     * taskTitle and taskUrl keep any leading or trailing spaces, unlike values passed through
     * their setters. The argument order has to match the parameter list exactly, and neighbouring
     * parameters share types (incomeP, incomeG, incomeV and taskBail are all Double), so a swapped
     * argument compiles without warning.
     */
    public UplodeReleTaskParms(String taskType, String taskTitle, Long timeBegin, Long timeEnd, Integer numberTask, String taskUrl, List<OperaStepBean> explain, Double investCapital, Integer investDeadline, Double investIncome, Double incomeP, Double incomeG, Double incomeV, Double taskBail, Integer durationReview, Integer durationChosen, boolean ischeckName, boolean ischeckPhone, boolean ischeckUser, boolean ischeckImage, Integer numberImage) {
        this.taskType = taskType;
        this.taskTitle = taskTitle;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.numberTask = numberTask;
        this.taskUrl = taskUrl;
        this.explain = explain;
        this.investCapital = investCapital;
        this.investDeadline = investDeadline;
        this.investIncome = investIncome;
        this.incomeP = incomeP;
        this.incomeG = incomeG;
        this.incomeV = incomeV;
        this.taskBail = taskBail;
        this.durationReview = durationReview;
        this.durationChosen = durationChosen;
        this.ischeckName = ischeckName;
        this.ischeckPhone = ischeckPhone;
        this.ischeckUser = ischeckUser;
        this.ischeckImage = ischeckImage;
        this.numberImage = numberImage;
    }

    public List<OperaStepBean> getExplain() {
        return explain;
    }

    public void setExplain(List<OperaStepBean> explain) {
        this.explain = explain;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        // Trims before storing and passes null through unchanged: " abc " becomes "abc", an
        // all-space string becomes an empty one, and null stays null.
        this.taskType = taskType == null ? null : taskType.trim();
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        // Same trim-or-null rule as setTaskType.
        this.taskTitle = taskTitle == null ? null : taskTitle.trim();
    }

    public Long getTimeBegin() {
        return timeBegin;
    }

    public void setTimeBegin(Long timeBegin) {
        this.timeBegin = timeBegin;
    }

    public Long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(Long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public Integer getNumberTask() {
        return numberTask;
    }

    public void setNumberTask(Integer numberTask) {
        this.numberTask = numberTask;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        // Same trim rule, so a URL given here loses surrounding whitespace while one given to the
        // constructor keeps it.
        this.taskUrl = taskUrl == null ? null : taskUrl.trim();
    }

    public Double getInvestCapital() {
        return investCapital;
    }

    public void setInvestCapital(Double investCapital) {
        this.investCapital = investCapital;
    }

    public Integer getInvestDeadline() {
        return investDeadline;
    }

    public void setInvestDeadline(Integer investDeadline) {
        this.investDeadline = investDeadline;
    }

    public Double getInvestIncome() {
        return investIncome;
    }

    public void setInvestIncome(Double investIncome) {
        this.investIncome = investIncome;
    }

    public Double getIncomeP() {
        return incomeP;
    }

    public void setIncomeP(Double incomeP) {
        this.incomeP = incomeP;
    }

    public Double getIncomeG() {
        return incomeG;
    }

    public void setIncomeG(Double incomeG) {
        this.incomeG = incomeG;
    }

    public Double getIncomeV() {
        return incomeV;
    }

    public void setIncomeV(Double incomeV) {
        this.incomeV = incomeV;
    }

    public Double getTaskBail() {
        return taskBail;
    }

    public void setTaskBail(Double taskBail) {
        this.taskBail = taskBail;
    }

    public Integer getDurationReview() {
        return durationReview;
    }

    public void setDurationReview(Integer durationReview) {
        this.durationReview = durationReview;
    }

    public Integer getDurationChosen() {
        return durationChosen;
    }

    public void setDurationChosen(Integer durationChosen) {
        this.durationChosen = durationChosen;
    }

    public boolean isIscheckName() {
        return ischeckName;
    }

    public void setIscheckName(boolean ischeckName) {
        this.ischeckName = ischeckName;
    }

    public boolean isIscheckPhone() {
        return ischeckPhone;
    }

    public void setIscheckPhone(boolean ischeckPhone) {
        this.ischeckPhone = ischeckPhone;
    }

    public boolean isIscheckUser() {
        return ischeckUser;
    }

    public void setIscheckUser(boolean ischeckUser) {
        this.ischeckUser = ischeckUser;
    }

    public boolean isIscheckImage() {
        return ischeckImage;
    }

    public void setIscheckImage(boolean ischeckImage) {
        this.ischeckImage = ischeckImage;
    }

    public Integer getNumberImage() {
        return numberImage;
    }

    public void setNumberImage(Integer numberImage) {
        this.numberImage = numberImage;
    }
}
