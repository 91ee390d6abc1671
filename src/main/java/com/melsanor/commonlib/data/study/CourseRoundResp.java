/*
 * Models the CourseApi.getCourseRound payload: a name, a service end time and the rounds that a
 * series course belongs to, each held as a nested Round. Round carries a selected flag that
 * setSelected can change. equals and hashCode look only at roundId and roundName, so selection
 * state never affects comparisons or hash-based lookups.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;
import java.util.Objects;

public class CourseRoundResp
{

    /**
     * itemName : str
     * roundList : [{"roundId":0,"roundName":"str","selected":true}]
     * endServiceTime : 0
     */

    private String itemName;
    /**
     * May be null when the response has no roundList key.
     */
    private List<Round> roundList;
    private long endServiceTime;

    public long getEndServiceTime()
    {
        return endServiceTime;
    }

    public String getItemName()
    {
        return itemName;
    }

    public List<Round> getRoundList()
    {
        return roundList;
    }

    public void setEndServiceTime(long endServiceTime)
    {
        this.endServiceTime = endServiceTime;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public void setRoundList(List<Round> roundList)
    {
        this.roundList = roundList;
    }

    public static class Round
    {

        /**
         * roundId : 0
         * roundName : str
         * selected : true
         */

        private long roundId;
        private String roundName;
        /**
         * This mutable flag is outside equality, so toggling it on a Round already stored in a
         * HashSet keeps that Round findable.
         */
        private boolean selected;

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            { return true; }
            if (o == null || getClass() != o.getClass())
            { return false; }
            Round round = (Round) o;
            // For example, two rounds with roundId 3 and the same roundName compare equal whether
            // selected is true or false.
            return roundId == round.roundId && Objects.equals(roundName, round.roundName);
        }

        public long getRoundId()
        {
            return roundId;
        }

        public String getRoundName()
        {
            return roundName;
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(roundId, roundName);
        }

        public boolean isSelected()
        {
            return selected;
        }

        public void setRoundId(long roundId)
        {
            this.roundId = roundId;
        }

        public void setRoundName(String roundName)
        {
            this.roundName = roundName;
        }

        public void setSelected(boolean selected)
        {
            this.selected = selected;
        }
    }
}
