package cn.velvirio.pickupmoneynet.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Task detail from task/queryTaskInfo. Like UserIndexVo it has no annotations, so each JSON key is
 * the field name. isJoin, invalid and receiveId describe the requesting user's own receive on the
 * task; invalid and receiveId are 0 when the user has not joined.
 */
public class TaskInfoVo implements Serializable {

    private String title;

    /**
     * 发布人
     */
    private String name;

    /**
     * Primitive, so a missing key reads as false instead of failing when unboxed.
     */
    private boolean isJoin;

    /**
     * 报单截止时间 (epoch ms)
     */
    private long invalid;

    private long receiveId;

    private String type;

    private Double capital;

    private Integer deadline;

    private Double incomeP;

    private Double incomeG;

    private Double incomeV;

    private List<OperaStepBean> explain;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public boolean getIsJoin() {
        return isJoin;
    }

    public long getInvalid() {
        return invalid;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public String getType() {
        return type;
    }

    public Double getCapital() {
        return capital;
    }

    public Integer getDeadline() {
        return deadline;
    }

    public Double getIncomeP() {
        return incomeP;
    }

    public Double getIncomeG() {
        return incomeG;
    }

    public Double getIncomeV() {
        return incomeV;
    }

    public List<OperaStepBean> getExplain() {
        return explain;
    }
}
