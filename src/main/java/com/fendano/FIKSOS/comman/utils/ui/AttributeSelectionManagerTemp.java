package com.fendano.FIKSOS.comman.utils.ui;

import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.views.BotomSheet_Dialog;
import com.fendano.FIKSOS.vos.AttributeVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.SubAttributeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Coordinates the variant selection of a configurable product: one {@link HorizontalListAdapterAttribute}
 * per attribute (colour, size ...) in the order of the product's attribute list, the first one being the
 * parent attribute. It keeps the option chosen for each attribute, offers for each attribute only the
 * options that exist in a package (variant) together with the options chosen for the other attributes,
 * chooses an attribute's option by itself when only one is possible, and when every attribute has an
 * option it tells the screen (the details fragment or the quick-cart bottom sheet) the unique id of the
 * matching package; "" is told when a complete choice becomes incomplete again.
 */
public class AttributeSelectionManagerTemp {

    /**
     * Told which package the chosen options designate.
     */
    public interface OnAttributeChangeListener {
        /**
         * @param id unique id of the chosen package ({@link PackageVO#getUniqueID()}), "" when none is
         *           chosen any more
         */
        void onAttributeChanged(String id);
    }

    private OnAttributeChangeListener mListener;
    private BotomSheet_Dialog mBottomSheetDialog;
    private ArrayList<PackageVO> mPackageList;
    private ArrayList<AttributeVO> mAttributeList;
    private ProductDetailVO mProductDetailVO;

    /** Adapters by attribute key. */
    private HashMap<String, HorizontalListAdapterAttribute> mAdapters = new HashMap<>();
    /** Chosen option id by attribute key. */
    private LinkedHashMap<String, String> mSelection = new LinkedHashMap<>();
    private String mStringNotifiedPackageId = "";

    /**
     * @param listener          the details screen, or null
     * @param packageList       the product's packages (variants)
     * @param attributeList     the product's variant attributes; the first is the parent attribute
     * @param productDetailVO   the product; its selected package id follows the choice
     * @param bottomSheetDialog the quick-cart bottom sheet, or null
     */
    public AttributeSelectionManagerTemp(OnAttributeChangeListener listener, ArrayList<PackageVO> packageList,
                                         ArrayList<AttributeVO> attributeList, ProductDetailVO productDetailVO,
                                         BotomSheet_Dialog bottomSheetDialog) {
        this.mListener = listener;
        this.mProductDetailVO = productDetailVO;
        this.mBottomSheetDialog = bottomSheetDialog;
        if (packageList == null && productDetailVO != null) {
            packageList = productDetailVO.getPackageList();
        }
        if (attributeList == null && productDetailVO != null) {
            attributeList = productDetailVO.getAttributeList();
        }
        this.mPackageList = packageList != null ? packageList : new ArrayList<PackageVO>();
        this.mAttributeList = attributeList != null ? attributeList : new ArrayList<AttributeVO>();
    }

    /**
     * Adds the adapter of one attribute; the adapter of the first attribute is the parent.
     *
     * @param adapter adapter of the attribute's options
     */
    public void addAdapter(HorizontalListAdapterAttribute adapter) {
        if (adapter == null || adapter.getAttributeKey() == null) {
            return;
        }
        adapter.setIsParent(indexOfAttribute(adapter.getAttributeKey()) == 0);
        mAdapters.put(adapter.getAttributeKey(), adapter);
    }

    /**
     * Chooses the options of a package (used when the product has a single package).
     *
     * @param attributeMap the package's option by attribute key
     */
    public void setInitialPackage(HashMap<String, SubAttributeVO> attributeMap) {
        mSelection.clear();
        if (attributeMap != null) {
            for (AttributeVO attributeVO : mAttributeList) {
                SubAttributeVO subAttributeVO = attributeMap.get(attributeVO.getKey());
                if (subAttributeVO != null && subAttributeVO.getId() != null) {
                    mSelection.put(attributeVO.getKey(), subAttributeVO.getId());
                }
            }
        }
        Utility.debugger("jvs attribute initial selection..." + mSelection);
        refresh();
    }

    /**
     * The user tapped an option. An option of the parent attribute is always taken (the options of the
     * other attributes that do not exist with it are dropped); an option of another attribute is taken
     * only when a package has it together with the options chosen for the attributes before it.
     *
     * @param attributeKey key of the attribute
     * @param id           id of the option
     */
    public void setAtribute(String attributeKey, String id) {
        int index = indexOfAttribute(attributeKey);
        if (index < 0 || id == null) {
            Utility.debugger("jvs unknown attribute tapped..." + attributeKey);
            return;
        }
        HashMap<String, String> choiceUpToAttribute = new HashMap<>();
        for (int i = 0; i < index; i++) {
            String key = mAttributeList.get(i).getKey();
            if (mSelection.containsKey(key)) {
                choiceUpToAttribute.put(key, mSelection.get(key));
            }
        }
        choiceUpToAttribute.put(attributeKey, id);
        if (index > 0 && !existsPackage(choiceUpToAttribute)) {
            Utility.debugger("jvs option not available with the chosen ones..." + attributeKey + "=" + id);
            return;
        }

        mSelection.put(attributeKey, id);
        // drop the choices of the following attributes that no package has together with this one
        HashMap<String, String> choice = new HashMap<>(choiceUpToAttribute);
        for (int i = index + 1; i < mAttributeList.size(); i++) {
            String key = mAttributeList.get(i).getKey();
            if (!mSelection.containsKey(key)) {
                continue;
            }
            choice.put(key, mSelection.get(key));
            if (!existsPackage(choice)) {
                choice.remove(key);
                mSelection.remove(key);
            }
        }
        Utility.debugger("jvs attribute selection..." + mSelection);
        refresh();
    }

    /**
     * Forgets every choice and shows all options that exist in a package.
     */
    public void resetAll() {
        mSelection.clear();
        refresh();
    }

    /** Updates the adapters to the current choice and tells the screen the chosen package. */
    private void refresh() {
        autoSelectSingleOptions();

        for (AttributeVO attributeVO : mAttributeList) {
            String key = attributeVO.getKey();
            HorizontalListAdapterAttribute adapter = mAdapters.get(key);
            if (adapter == null || adapter.getDataList() == null) {
                continue;
            }
            HashSet<String> offeredIds = new HashSet<>();
            boolean isChosen = mSelection.containsKey(key);
            if (isChosen) {
                offeredIds.add(mSelection.get(key));
            } else {
                offeredIds.addAll(possibleOptions(key));
            }
            HashSet<SubAttributeVO> offered = new HashSet<>();
            for (SubAttributeVO subAttributeVO : adapter.getDataList()) {
                if (!isChosen) {
                    // an option chosen before and dropped since must not look chosen
                    subAttributeVO.setIsSelected(false);
                }
                if (offeredIds.contains(subAttributeVO.getId())) {
                    offered.add(subAttributeVO);
                }
            }
            adapter.updateAttrbutes(offered);
        }

        PackageVO packageVO = mSelection.size() == mAttributeList.size() ? findPackage(mSelection) : null;
        if (packageVO != null) {
            String packageId = packageVO.getUniqueID() == null ? "" : packageVO.getUniqueID();
            if (!packageId.equalsIgnoreCase(mStringNotifiedPackageId)) {
                mStringNotifiedPackageId = packageId;
                if (mProductDetailVO != null) {
                    mProductDetailVO.setSelectedPakageId(packageId);
                }
                notifyAttributeChanged(packageId);
            }
        } else if (!mStringNotifiedPackageId.equalsIgnoreCase("")) {
            mStringNotifiedPackageId = "";
            notifyAttributeChanged("");
        }
    }

    /** Chooses the option of every attribute that has exactly one possible option left. */
    private void autoSelectSingleOptions() {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (AttributeVO attributeVO : mAttributeList) {
                String key = attributeVO.getKey();
                if (mSelection.containsKey(key)) {
                    continue;
                }
                HashSet<String> options = possibleOptions(key);
                if (options.size() == 1) {
                    mSelection.put(key, options.iterator().next());
                    changed = true;
                }
            }
        }
    }

    /** Ids of the options of the attribute found in packages that have the options chosen for the other attributes. */
    private HashSet<String> possibleOptions(String attributeKey) {
        HashMap<String, String> otherChoices = new HashMap<>(mSelection);
        otherChoices.remove(attributeKey);
        HashSet<String> options = new HashSet<>();
        for (PackageVO packageVO : mPackageList) {
            if (matches(packageVO, otherChoices)) {
                SubAttributeVO subAttributeVO = packageVO.getAttributeMap().get(attributeKey);
                if (subAttributeVO != null && subAttributeVO.getId() != null) {
                    options.add(subAttributeVO.getId());
                }
            }
        }
        return options;
    }

    private boolean existsPackage(Map<String, String> choice) {
        return findPackage(choice) != null;
    }

    private PackageVO findPackage(Map<String, String> choice) {
        for (PackageVO packageVO : mPackageList) {
            if (matches(packageVO, choice)) {
                return packageVO;
            }
        }
        return null;
    }

    /** Whether the package has each chosen option. */
    private static boolean matches(PackageVO packageVO, Map<String, String> choice) {
        if (packageVO == null || packageVO.getAttributeMap() == null) {
            return false;
        }
        for (Map.Entry<String, String> entry : choice.entrySet()) {
            SubAttributeVO subAttributeVO = packageVO.getAttributeMap().get(entry.getKey());
            if (subAttributeVO == null || subAttributeVO.getId() == null
                    || !subAttributeVO.getId().equalsIgnoreCase(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    private int indexOfAttribute(String attributeKey) {
        for (int i = 0; i < mAttributeList.size(); i++) {
            if (mAttributeList.get(i).getKey() != null && mAttributeList.get(i).getKey().equalsIgnoreCase(attributeKey)) {
                return i;
            }
        }
        return -1;
    }

    private void notifyAttributeChanged(String packageId) {
        Utility.debugger("jvs attribute changed, package..." + packageId);
        if (mListener != null) {
            mListener.onAttributeChanged(packageId);
        }
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.onAttributeChanged(packageId);
        }
    }
}
