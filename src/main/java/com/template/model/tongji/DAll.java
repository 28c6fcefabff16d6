/*
 * Carries one Double value, which getNum passes through DataBliu.getTwo instead of returning raw.
 */
package com.template.model.tongji;

import com.template.common.utils.DataBliu;

public class DAll {


    /**
     * Public, so a direct read of this field skips the getTwo call that getNum applies.
     */
    public Double num;

    public Double getNum() {
        return DataBliu.getTwo(num);
    }

    public void setNum(Double num) {
        this.num = num;
    }
}
