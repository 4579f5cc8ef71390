CREATE TABLE IF NOT EXISTS seller (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(128),
    organization_id BIGINT,
    is_switch_master_data INT DEFAULT 0
);
CREATE TABLE IF NOT EXISTS seller_area (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    seller_id BIGINT NOT NULL,
    area_code VARCHAR(64) NOT NULL,
    area_level INT
);
CREATE TABLE IF NOT EXISTS shop (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    organization_id BIGINT,
    organization_code VARCHAR(64)
);
