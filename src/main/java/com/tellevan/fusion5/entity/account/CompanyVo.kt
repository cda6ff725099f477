package com.tellevan.fusion5.entity.account

/**
 * Element type of AccountHelper.getCompanyList(), which is always empty; no field is read.
 */
class CompanyVo
