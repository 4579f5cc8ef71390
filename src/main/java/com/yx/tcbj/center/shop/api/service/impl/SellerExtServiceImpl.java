/*
 * Runs two seller jobs: it upserts area levels for a seller, and it imports a spreadsheet that
 * sets each seller's master-data switch flag. The area job reads the existing rows in one query,
 * updates matches one by one and inserts the rest in one batch, all in one transaction. The import
 * downloads the workbook from an allowed host and checks each row against sellers loaded in one
 * lookup by code. It then writes changed flags, mirrors them into the master_data_org dictionary,
 * and exports failed rows to a file whose URL is returned with the counts.
 */
package com.yx.tcbj.center.shop.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.dtyunxi.exceptions.BizException;
import com.dtyunxi.icommerce.utils.RestResponseHelper;
import com.dtyunxi.yundt.cube.center.data.api.IDictApi;
import com.dtyunxi.yundt.cube.center.data.api.dto.DictDto;
import com.dtyunxi.yundt.cube.center.shop.api.dto.request.SellerAreaDto;
import com.dtyunxi.yundt.cube.center.shop.dao.das.SellerToBDas;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.SellerAreaEo;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.SellerEo;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.StdSellerAreaEo;
import com.dtyunxi.yundt.cube.center.shop.dao.eo.StdSellerEo;
import com.dtyunxi.yundt.cube.center.shop.dao.mapper.SellerAreaMapper;
import com.dtyunxi.yundt.cube.center.user.api.util.BeanPropertyNullUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.yx.tcbj.center.shop.api.dto.request.SellerImportDto;
import com.yx.tcbj.center.shop.api.dto.response.SellerExtExportRespDto;
import com.yx.tcbj.center.shop.api.service.ISellerExtService;
import com.yx.tcbj.center.shop.api.utils.AssertUtil;
import com.yx.tcbj.center.shop.api.utils.EasyPoiExportUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SellerExtServiceImpl implements ISellerExtService {

    private Logger logger = LoggerFactory.getLogger(SellerExtServiceImpl.class);

    @Resource
    private SellerAreaMapper sellerAreaMapper;

    @Resource
    private SellerToBDas sellerToBDas;

    @Resource
    private IDictApi dictApi;

    /**
     * The URL's host must equal one of these entries exactly, compared against URL.getHost(),
     * which carries no port or scheme. The list comes from the tcbj.shop.import-hosts property,
     * which defaults to empty.
     */
    @Value("${tcbj.shop.import-hosts:}")
    private List<String> importHosts;


    /**
     * Rolls back on any exception, so a failing batch insert also undoes the updates already made
     * in the loop.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateSellerAreaBatch(List<SellerAreaDto> sellerAreaDtoList) {
        // Guards the get(0) below, which needs at least one element.
        AssertUtil.assertNotEmpty(sellerAreaDtoList, "必传参数为空");
        List<String> sellerAreaCodeList = sellerAreaDtoList.stream().map(SellerAreaDto::getAreaCode).distinct().collect(Collectors.toList());
        QueryWrapper<SellerAreaEo> sellerAreaQuery = new QueryWrapper<>();
        // Existing rows are matched only under the first element's seller id, so elements naming
        // another seller never match and are inserted as new rows with their own seller id.
        sellerAreaQuery.eq("seller_id", sellerAreaDtoList.get(0).getSellerId());
        sellerAreaQuery.in("area_code", sellerAreaCodeList);
        List<SellerAreaEo> sellerAreaEos = sellerAreaMapper.selectList(sellerAreaQuery);
        Map<String, SellerAreaEo> sellerAreaEoMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(sellerAreaEos)) {
            // If the query returns two rows with the same area code, the first one is kept.
            sellerAreaEoMap = sellerAreaEos.stream()
                    .collect(Collectors.toMap(StdSellerAreaEo::getAreaCode, Function.identity(), (k1, k2) -> k1));
        }
        List<SellerAreaEo> addEoList = Lists.newArrayList();
        for (SellerAreaDto sellerAreaDto : sellerAreaDtoList) {
            // Example: with area A already stored and input [(A, level 2), (B, level 3)], A's row
            // is updated to level 2 through updateById and B becomes a new row. If a code appears
            // twice in the input, a stored row is updated twice and the last level wins; an
            // unstored code is inserted twice.
            if (!sellerAreaEoMap.isEmpty() && sellerAreaEoMap.containsKey(sellerAreaDto.getAreaCode())) {
                SellerAreaEo editEo = sellerAreaEoMap.get(sellerAreaDto.getAreaCode());
                editEo.setAreaLevel(sellerAreaDto.getAreaLevel());
                sellerAreaMapper.updateById(editEo);
            } else {
                SellerAreaEo addEo = new SellerAreaEo();
                addEo.setSellerId(sellerAreaDto.getSellerId());
                addEo.setAreaCode(sellerAreaDto.getAreaCode());
                addEo.setAreaLevel(sellerAreaDto.getAreaLevel());
                addEoList.add(addEo);
            }
        }
        if (CollectionUtils.isNotEmpty(addEoList)) {
            sellerAreaMapper.insertBatch(addEoList);
        }
    }

    @Override
    public SellerExtExportRespDto importSellerSwitchMasterData(String url) {
        SellerExtExportRespDto exportRespDto = new SellerExtExportRespDto();
        List<SellerImportDto> importDtos;
        try {
            URL u = new URL(url);
            // Only http or https URLs on a configured host are fetched. This check sits inside the
            // try, so its rejection is rewrapped by the catch below with the parse-failure prefix.
            if (!Arrays.asList("http", "https").contains(u.getProtocol()) || !importHosts.contains(u.getHost())) {
                throw new BizException("文件地址不在允许的主机内");
            }
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Redirects are not followed, so the download cannot move to a host that was never
            // checked above.
            conn.setInstanceFollowRedirects(false);
            importDtos = EasyPoiExportUtil.importExcel(conn.getInputStream(), 0, 1, SellerImportDto.class).getList();
            importDtos = BeanPropertyNullUtil.getAllFieldNullList(importDtos);
        } catch (Exception e) {
            throw new BizException("导入商家是否切换主数据解析失败：" + e.getMessage());
        }
        logger.info("导入的数据==>{}", JSONObject.toJSONString(importDtos));

        // A sheet that yields no rows ends the import before any lookup or write.
        if (CollectionUtils.isEmpty(importDtos)) {
            throw new BizException("导入的表格信息为空，请检查表格后重新导入");
        }
        // Blank codes are dropped and duplicates removed, so the lookup gets one IN list. If no
        // codes remain, the database query is skipped.
        List<String> sellerCodeList = importDtos.stream().filter(dto -> StringUtils.isNotEmpty(dto.getSellerCode())).map(SellerImportDto::getSellerCode).distinct().collect(Collectors.toList());
        List<SellerEo> sellerEos = sellerCodeList.isEmpty() ? Lists.newArrayList() : sellerToBDas.filter().in("code", sellerCodeList).list();
        Map<String, SellerEo> sellerEoMap = Maps.newHashMap();
        if (CollUtil.isNotEmpty(sellerEos)) {
            // Sellers that share a code keep the first one loaded.
            sellerEoMap = sellerEos.stream()
                    .collect(Collectors.toMap(StdSellerEo::getCode, Function.identity(), (v1, v2) -> v1));
        }
        List<SellerImportDto> successList = Lists.newArrayList();
        List<SellerImportDto> errorList = Lists.newArrayList();
        // Each row stops at its first failed check, and the reason goes into failMsg. The checks
        // run in this order: missing code, missing flag, unknown seller, then a flag other than
        // the two accepted literals. Every row lands in exactly one list, so total equals fail
        // plus success.
        for (SellerImportDto importDto : importDtos) {
            if (StringUtils.isEmpty(importDto.getSellerCode())) {
                importDto.setFailMsg("商家编码为空");
                errorList.add(importDto);
                continue;
            }
            if (StringUtils.isEmpty(importDto.getIsSwitchMasterDataStr())) {
                importDto.setFailMsg("是否切换主数据为空");
                errorList.add(importDto);
                continue;
            }
            if (!sellerEoMap.containsKey(importDto.getSellerCode())) {
                importDto.setFailMsg("商家不存在");
                errorList.add(importDto);
                continue;
            }
            if (!Objects.equals(importDto.getIsSwitchMasterDataStr(), "是") && !Objects.equals(importDto.getIsSwitchMasterDataStr(), "否")) {
                importDto.setFailMsg("是否切换主数据只能填是和否");
                errorList.add(importDto);
                continue;
            }
            // The first accepted literal is stored as 1 and the other as 0.
            if (Objects.equals(importDto.getIsSwitchMasterDataStr(), "是")) {
                importDto.setIsSwitchMasterData(1);
            } else {
                importDto.setIsSwitchMasterData(0);
            }
            successList.add(importDto);
        }
        exportRespDto.setFailNum((long) errorList.size());
        exportRespDto.setSuccessNum((long) successList.size());
        exportRespDto.setTotal((long) importDtos.size());

        if (CollectionUtil.isNotEmpty(successList)) {
            // A row whose flag already matches the stored value causes no write. Rows for the same
            // seller share one SellerEo, so each row compares against the value the previous row
            // set. With a stored 0 and rows (S1, 是) then (S1, 否), the first row writes 1 and saves
            // the dictionary entry, and the second writes 0 and removes it.
            for (SellerImportDto importDto : successList) {
                SellerEo sellerEo = sellerEoMap.get(importDto.getSellerCode());
                if (!Objects.equals(sellerEo.getIsSwitchMasterData(), importDto.getIsSwitchMasterData())) {
                    sellerEo.setIsSwitchMasterData(importDto.getIsSwitchMasterData());
                    sellerToBDas.update(sellerEo);
                    // keep the master data dictionary in step with the seller's switch flag
                    try {
                        // Switching on saves an entry under master_data_org, keyed by the
                        // organization id, with the seller code as its value and the seller name
                        // as its statement. Switching off removes the entry with that same group
                        // and key.
                        if (Objects.equals(importDto.getIsSwitchMasterData(), 1)) {
                            DictDto dictDto = new DictDto();
                            dictDto.setGroupCode("master_data_org");
                            dictDto.setCode(String.valueOf(sellerEo.getOrganizationId()));
                            dictDto.setValue(sellerEo.getCode());
                            dictDto.setStatement(sellerEo.getName());
                            dictDto.setStatus(1);
                            dictDto.setType("sys");
                            dictDto.setTenantId(sellerEo.getTenantId());
                            RestResponseHelper.extractData(dictApi.saveDict(dictDto));
                        } else {
                            RestResponseHelper.extractData(dictApi.removeDict(1L, "master_data_org", String.valueOf(sellerEo.getOrganizationId())));
                        }
                    }catch (Exception e){
                        // Dictionary errors are only logged, so the flag update above stands and
                        // the loop goes on to the next row.
                        logger.info("写入数据字典失败:{}",e);
                    }

                }
            }
        }

        // Failed rows, with their failMsg, are written to an xls file whose name ends with the
        // current time in milliseconds, and its URL is returned. If that export throws, the call
        // fails after the seller updates above have already run.
        if (CollectionUtils.isNotEmpty(errorList)) {
            String title = "导入商家是否切换主数据失败文件";
            String fileName = title + System.currentTimeMillis();
            try {
                String exportUrl = EasyPoiExportUtil.getExportUrl(errorList, SellerImportDto.class, title, fileName, "xls");
                exportRespDto.setFailFileUrl(exportUrl);
            } catch (Exception e) {
                e.printStackTrace();
                throw new BizException("导出异常：" + e.getMessage());
            }

        }
        return exportRespDto;
    }
}
