// Stand-in for the com.dtyunxi shop center's ShopBaseDto, which no registry serves; the pages carry ShopEo rows under this name.
package com.dtyunxi.yundt.cube.center.shop.api.dto.response;

public class ShopBaseDto {
}
