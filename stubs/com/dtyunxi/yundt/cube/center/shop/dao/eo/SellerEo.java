// Stand-in for the com.dtyunxi shop center's seller entity, which no registry serves, with the tcbj switch-master-data flag.
package com.dtyunxi.yundt.cube.center.shop.dao.eo;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("seller")
public class SellerEo extends StdSellerEo {

    private Integer isSwitchMasterData;
}
