/*
 * Represents a defined name: its text, an optional owning sheet, a hidden flag and an optional
 * Expression from which a Selection and References are derived. Giving it an expression, through a
 * constructor or setExpression, calls setSelection, which rebuilds selection, references,
 * isPureRefer and isValid; setExpression(null) clears them. compareTo orders names by
 * case-sensitive text and puts CellReference and RangeReference first, while isSameReal compares
 * without case. applyName passes the name to the workbook's Dependence for its first reference.
 */
package garnoria;

import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/*********************************************************************************
 * Name (이름관리자) 클래스.
 *********************************************************************************/
public class Name implements Comparable {
    private String name;                                                                          //이름
    private Expression expression;                                                          //이름의 expression
    /**
     * True exactly when an expression has been set through the constructors, setExpression,
     * getClone or setError.
     */
    public boolean isEntry;                                                                     //expression 존재 여부
    public boolean isRecalc = false;                                                           //재계산 여부
    public boolean isPureRefer = false;
    /* name의 selection */
    public Selection selection;
    /* name의 References */
    public References references;
    public boolean isValid;

    private Sheet sheet;
    private boolean isHidden;

    /**
     * Constructor.
     */
    public Name() {
    }

    /**
     * Constructor.
     */
    public Name(String name) {
        this.name = name;
        this.isEntry = false;
        this.isHidden = false;
    }

    public Name(Sheet sheet, String name) {
        this.name = name;
        this.sheet = sheet;
        this.isEntry = false;
        this.isHidden = false;
    }

    /**
     * Constructor.
     */
    public Name(String name, Expression expression) {
        this.name = name;
        if (expression != null) {
            this.expression = expression;
            this.isEntry = true;
            this.isHidden = false;
            // With a null expression the other fields keep their defaults: isEntry is false and
            // there is no selection.
            setSelection();
        }
    }

    /**
     * Constructor. selection의 expression을 사용한다.
     */
    public Name(String name, Selection selection) {
        this.name = name;
        // The passed Selection only supplies the expression. The stored selection is rebuilt from
        // that expression, which must not be null.
        this.expression = selection.getExpression();
        this.isEntry = true;
        this.isHidden = false;
        setSelection();
    }

    /**
     * Name 객체 Insert를 위한 이름 Comparison.
     */
    public int compareTo(Object obj) {
        // CellReference and RangeReference are tested before the general Reference case; against
        // either one, this Name always compares greater.
        if (obj instanceof CellReference || obj instanceof RangeReference) return 1;
        Name name;
        if (obj instanceof Reference) {
            Reference reference = (Reference) obj;
            name = reference.name;
        } else name = (Name) obj;
        // Uses case-sensitive String ordering: "Abc" against "abc" gives 65 - 97 = -32, although
        // isSameReal treats the two as equal. A Reference with a null name, or an object of any
        // other type, throws.
        return this.name.compareTo(name.name);
    }

    public void setSheet(Sheet sheet) {
        this.sheet = sheet;
    }

    public Sheet getSheet() {
        return sheet;
    }

    public References getReferences() {
        return references;
    }

    /**
     * 대소문자 구분 없이 입력한 이름과 같은지 Return.
     */
    public boolean isSameReal(Name name) {
        // Both sides are uppercased before comparing, so "Rate" and "RATE" match.
        if (this.name.toUpperCase().equals(name.name.toUpperCase())) return true;
        return false;
    }

    /**
     * selection이 영역 하나일 때만 Name 적용 가능.
     */
    public boolean isAppliable() {
        if (selection == null) return false;
        if (selection.size() == 1) return true;
        return false;
    }

    /**
     * Recalc 설정.
     */
    public void setRecalc(boolean isRecalc) {
        this.isRecalc = isRecalc;
    }

    /**
     * Recalc 설정 후 Selection 재설정.
     */
    public void setRecalcAndSelection(boolean isRecalc) {
        setRecalc(isRecalc);
        setSelection();
    }

    public String getName() {
        return name;
    }

    public Expression getExpression() {
        return expression;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpression(Expression expression) {
        /* null인 경우 Name 초기화. */
        if (expression == null) {
            this.expression = null;
            this.isEntry = false;
            this.selection = null;
            // Clearing sets isRecalc to true. isValid keeps its last value, because only
            // setSelection assigns it.
            this.isRecalc = true;
            this.references = null;
            this.isPureRefer = false;
        } else {
            this.expression = expression;
            this.isEntry = true;
            setSelection();
        }

    }

    /* expression에서 Selection, Reference 설정. */
    public void setSelection() {
        Survey survey = new Survey();
        // expression이 참조 하나뿐이면 isPureRefer를 true로 한다.
        expression.pathFinder(survey);
        // isPureRefer follows the current expression each time the selection is rebuilt.
        isPureRefer = survey.isReference();
        // New objects are made on each call, so a Selection or References taken earlier from the
        // getters does not reflect later rebuilds.
        selection = new Selection();
        expression.selectionCollector(true, selection);
        references = new References();
        isValid = expression.referenceCollector(false, references);

    }

    /**
     * Clone 생성.
     */
    public Name getClone() {
        Name cname = new Name(sheet, name);
        cname.isHidden = isHidden;
        // isRecalc is not copied, so the clone starts with false.
        cname.isEntry = isEntry;
        if (isEntry) {
            // setExpression already rebuilds the selection and references, so the next call builds
            // them a second time. The clone keeps the sheet and hidden flag.
            cname.setExpression(expression.getClone(null, (byte) 2));
            cname.setSelection();
        }
        return cname;
    }


    public void setError() {
        // Only the expression and two flags change here; selection, references and isPureRefer
        // keep what the previous expression produced.
        expression = new Expression(ExpressionType.VALUE, ValueRegistry.getJError(JErrorType.NAME));  //error 값 expression
        isValid = true;
        isEntry = true;
    }

    public Selection getSelection() {
        return selection;
    }

    //selection이 영역 하나일 때 그 영역
    public SelectedRange getSelectedRange() {
        if (selection == null) return null;
        if (selection.size() != 1) return null;
        return selection.getSelectedRange(0);
    }

    public String toString() {
        if (this.sheet == null) {
            return this.name;
        } else {
            // For the name "Rate" on sheet "Sheet1", this gives "Rate[Sheet1]".
            return this.name + "[" + this.sheet.getName() + "]";
        }
    }

    /**
     * Name apply.
     */
    public boolean applyName(boolean isRangeCheck) {
        boolean isError = false;
        Dependences dependences = GarnoRia.getWorkBook().dependences;
        // Only the first reference is used, so references must hold at least one entry. Without a
        // Dependence for it, the method returns false.
        Dependence dependence = dependences.getDependence(references.getReference(0));
        if (dependence != null) {
            isError = dependence.applyName(this, isRangeCheck);
        }
        return isError;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }
}
