package css.metadata.common_cm.validation;

/**
 * The CM field names that common code reads; each product's constants hand them out.
 */
public interface CommonCmConstants 
{
	/**
	 * These are the five column names, in the order CmSubSiteTable indexes them 0 to 4.
	 */
	public String getCM_SUB_SITE_NUM();

	public String getCM_SUB_SITE_TYPE();

	public String getCM_TX_REMOTE_SITE_ID();

	public String getCM_ALIAS();

	public String getCM_LINK_DELAY();

	public String getDummyCmSubSiteType();
}
