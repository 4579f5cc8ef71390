/*
 * Starts the Spring application and scans for components under both com.yx.tcbj and com.dtyunxi.
 * It registers the MyBatis mappers in the dtyunxi shop DAO package. It also adds a MyBatis-Plus
 * pagination interceptor, so paged mapper queries get a count query and MariaDB-style limits.
 */
package com.yx.tcbj.center.shop;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication(scanBasePackages = {"com.yx.tcbj", "com.dtyunxi"})
@MapperScan("com.dtyunxi.yundt.cube.center.shop.dao.mapper")
public class ShopCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(ShopCenterApplication.class, args);
    }

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Without this inner interceptor, a Page argument passed to a mapper query would not limit
        // the rows fetched.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
