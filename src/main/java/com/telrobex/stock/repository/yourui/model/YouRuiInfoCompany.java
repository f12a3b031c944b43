package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;

public class YouRuiInfoCompany implements Serializable {

    public String chi_name;//公司全称
    public String corp_ed;//法定代表
    public String sec_representative;//证法代表人
    public String reg_asset;
    public String office_address_cn;//办公地址
    public String brief_intro;//简介
    public String reg_city;//注册城市
    public String operating_scope;//经营范围
    public String main_operation_business;//主营业务
    public String telephone;//电话
    public String fax;//传真
    public String email;//邮箱
    public String postcode;//邮政编码
    public String website;
    public String list_date;//上市日期
    public String ipo_proceeds;//发行总数
    public String issue_price;//发行价格
    public String pe_ratio;//市盈率
    public String indurstry;//所属行业
    public String product_name;//主要产品
    public String secretary;//董秘
    public String charged_accountant;//会计师
    public String accounting_firm_name;//会计师事务所
    public String general_manager;//总经理
    public String staff_num;//员工人数
    public String legal_repr;//法人
    public String charged_lawyer;//主任律师
    public String law_firm_name;//律师事务所
    public String reg_addr;//注册地
}
