package garnoria.function;

import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

/**
 * The super class for implementing the d database functions.
 */
public abstract class DFunction extends JFunction implements Function
{
    /**
     * The state of one evaluation lives in these fields and is overwritten by each call(). Row 0
     * of both arrays holds column labels, and column 0 of the database holds the key used by
     * isExistRow. The indexes therefore start at 1, and column 0 of the criteria range is never
     * read as a condition.
     */
    int           databaseRowIndex;
    int           databaseColumnIndex;
    int           criteriaRowIndex;
    int           criteriaColumnIndex;
    Array         databaseArray;
    Array         criteriaArray;
    Array         resultArray;
    ArrayRow      arrayRow;
    Argument      argument;
    Value         field;


    /**
     * Called by call() only after searchRecordset(), when resultArray holds the database label row
     * plus the matching records.
     */
    public abstract Value doMain();


    /**
     * The constructor calls the super constructor and initializes the own indexes
     * for the databases arrays,
     *
     * @param name Name of the function
     */
    public DFunction(String name)
    {
        super();

        databaseRowIndex = 1;
        databaseColumnIndex = 1;
        criteriaRowIndex = 1;
        criteriaColumnIndex = 1;
    }

    /**
     * This method takes a string and cuts the operator symbol
     * from the value, because for the criteria it is necessary
     * that the values are compareed with the given operator
     *
     * @param  source    string in together with operator symbol
     * @return result    a vector:first string is the operator symbol,second string only values without the symbol
     */
    public static Vector dividToSymbolAndValue(String source)
    {
        int i =0;
        Vector result = new Vector();
        String symbol = new String();
        String value = new String();

        // Only a leading '>' or '<' starts an operator, and the whole run of '<', '>' and '='
        // after it is taken. Examples: ">=10" gives [">=","10"], "<>abc" gives ["<>","abc"], "=5"
        // gives ["","=5"], "> 5" gives [">"," 5"]. An empty source throws
        // StringIndexOutOfBoundsException.
        if(source.charAt(0)=='>'||source.charAt(0)=='<')
        {
             while(i<source.length() && source.charAt(i) !=' ' && (source.charAt(i)=='>' || source.charAt(i)=='<' || source.charAt(i)=='='))
             {
               symbol =symbol + String.valueOf(source.charAt(i));
               i++;
             }
             value = source.substring(i,source.length());
        }
        else
        {
             symbol ="";
             value =source;
        }

        result.addElement(symbol);
        result.addElement(value);

        return result;
   }


    /**
     * This method returns true, if exist a row in the result array.
     * This method checks the primary key.
     *
     * @param  primaryKey value of the first column of the database row
     * @return result    true or false
     */
    public boolean isExistRow(double primaryKey)
    {
        // Row 0 is the copied label row, so the search starts at 1. Every key in column 0 must be
        // a JNumber, or the cast throws ClassCastException. Keys are compared with ==, so two
        // records with the same key count as one.
        int r = 1;

        while(r < resultArray.getRowSize())
        {
            if(primaryKey == ((JNumber)resultArray.getValue(0,r)).number)
            {
                return true;
            }
            r++;
        }

        return false;
    }


    /**
     * This method returns the number of a string
     * @param value this value will be checkd.
     * @return double returns the value in number
     */
    public double getNumber(String value)
    {
        ScannedValue scanValue = StringParser.scan(value.trim());
        double result =0.0;

        // Only scan types 4 and 1 yield a number. Any other text gives 0.0, which is why compare()
        // tests isDigit() first.
        if(scanValue.getType()==ScannedValue.DATE || scanValue.getType()==ScannedValue.NUMBER)
        {
            result = scanValue.getValue().toNumber();
        }

    return result;
   }


   /**
    * This method checked if a string is a value
    * @param value this value will be checkd.
    * @return boolean if the value checked
    */
   public boolean isDigit(String value)
   {
       int i=0;
       boolean result =false;

       // Trimmed before the scan, so the test gives the same answer whether or not a space follows
       // the operator. getNumber() trims the text the same way.
       value= value.trim();
       ScannedValue scanValue = StringParser.scan(value);

       if(scanValue.getType()!=ScannedValue.DATE && scanValue.getType()!=ScannedValue.NUMBER)
       {
            return false;
       }
    return true;
   }



    /**
     * This method control the both parameters, if they are equal
     * @param data this parameter is a value in the database array
     * @param value the condition
     * @return boolean if both equal than do return true else false
     */
   public boolean isSameValue(Value data,Value value)
   {
       return data.equals(value);
   }

   /**
    * This method throws a Exception, if the database argument is not a Range Reference
    *
    * @param  arguments
    * @return an error value for invalid arguments, otherwise a null value
    */
    public Value initArguments(Arguments arguments) throws Exception
    {


        // The argument order is fixed: 0 database range, 1 field, 2 criteria range. Only a
        // database that is not a range shows message 27 and throws. Every other problem is
        // returned as error 7, and call() passes that back.
        argument=arguments.getArgument(0); //database
        if((argument.getValue() instanceof RangeReference))
        {
            databaseArray =((RangeReference)argument.getValue()).make2DArray();
            // A label row and at least one record are required. resultArray starts with the
            // database label row, which isExistRow skips.
            if( databaseArray.getRowSize() <= 1)
            {
                return ValueRegistry.getJError(JErrorType.VALUE);
            }
            resultArray =new Array(); //here initialize resultArray
            resultArray.addArrayRow(databaseArray.getArrayRow(0));
        }
        else
        {
            Message.show(27);
            throw(new Exception()); //wrong argument
        }

        argument=arguments.getArgument(1); //field
        // The field is only type-checked here. A number or a string is kept as given.
        if(argument.getValue() instanceof JNumber || argument.getValue() instanceof JString)
        {
           field = argument.getValue();
        }
        else
        {
          return ValueRegistry.getJError(JErrorType.VALUE);
        }

        argument=arguments.getArgument(2); //criteria
        if( (argument.getValue() instanceof RangeReference))
        {
            criteriaArray=((RangeReference)argument.getValue()).make2DArray();
            // Criteria also need a label row plus at least one condition row.
            if(criteriaArray.getRowSize() <= 1)
            {
                return ValueRegistry.getJError(JErrorType.VALUE);
            }

        }
        else
        {
          return ValueRegistry.getJError(JErrorType.VALUE);
        }

        return ValueRegistry.getJNull();
    }


    /**
     * This method searches the record set and adds the rows that match
     * the criteria to the result array.
     */
    public void searchRecordset()
    {
        boolean result =true;

        criteriaColumnIndex =1;
        criteriaRowIndex =1;
        databaseColumnIndex =1;
        databaseRowIndex =1;

        // Criteria rows are alternatives, and all columns within one row must hold. For each
        // criteria row, every database row is tested against each criteria column in turn. A
        // criteria column applies to the database column whose row-0 label is equal to it once
        // both are turned into string values. A record is added only once, keyed by column 0, and
        // in the order it is first found. Example: records with keys 1, 2, 3; criteria row 1
        // matches key 3 and row 2 matches keys 1 and 3, so the result rows are 3, then 1.
        while(criteriaRowIndex < criteriaArray.getRowSize())
        {
            Value criteriaLabel = criteriaArray.getValue(criteriaColumnIndex,0).getClone();
            Value databaseLabel = databaseArray.getValue(databaseColumnIndex,0).getClone();

            criteriaLabel = criteriaLabel.toStringValue();
            databaseLabel = databaseLabel.toStringValue();

           if(isSameValue(criteriaLabel,databaseLabel))
           {
                    // A failed comparison rejects this record at once and moves to the next
                    // record. A passing one moves to the next criteria column and restarts the
                    // label search at column 1.
                    result = compare(databaseArray.getValue(databaseColumnIndex,databaseRowIndex),criteriaArray.getValue(criteriaColumnIndex,criteriaRowIndex)); //compare the datebase and the criteria
                    if (!result)
                    {
                        criteriaColumnIndex =1;
                        databaseRowIndex++;
                        databaseColumnIndex =1;
                    }
                    else
                    {
                        criteriaColumnIndex++;
                        databaseColumnIndex =1;
                    }
           }
            else
           {
                // No label has matched yet. Once every database column has been tried, the
                // criteria cell decides alone: an empty cell (JNull) or boolean true passes, and
                // anything else rejects the record.
                databaseColumnIndex++;
                if( databaseColumnIndex >= databaseArray.getColumnSize())
                {
                    criteriaColumnIndex++;
                    databaseColumnIndex =1;
                    if(criteriaArray.getValue(criteriaColumnIndex-1 ,criteriaRowIndex) instanceof JNull)
                    {
                        result =true;
                    }
                    else if(criteriaArray.getValue(criteriaColumnIndex-1,criteriaRowIndex) instanceof JBoolean)
                    {
                        if(((JBoolean)criteriaArray.getValue(criteriaColumnIndex-1,criteriaRowIndex)).bool)
                        {
                            result =true;
                        }
                        else
                        {
                            result =false;
                            criteriaColumnIndex =1;
                            databaseRowIndex++;
                            databaseColumnIndex =1;
                        }

                    }
                    else
                    {
                        result =false;
                        criteriaColumnIndex =1;
                        databaseRowIndex++;
                        databaseColumnIndex =1;
                    }

                }
            }


            // Every criteria column has been handled for this record. A record that passed is
            // added unless its key is already in resultArray. Either way, the next record starts
            // at the first criteria column.
            if(criteriaColumnIndex >= criteriaArray.getColumnSize())
            {
                    if(result) //add the row which find the result
                    {
                        if(!isExistRow(((JNumber)databaseArray.getValue(0,databaseRowIndex)).number))
                        {
                            arrayRow=databaseArray.getArrayRow(databaseRowIndex);
                            resultArray.addArrayRow(arrayRow);
                        }
                    }
                    databaseRowIndex++;
                    databaseColumnIndex =1;
                    criteriaColumnIndex =1;
            }

            // After the last record, the database is scanned again from row 1 for the next
            // criteria row.
            if(databaseRowIndex >= databaseArray.getRowSize())
            {
                databaseRowIndex =1;
                databaseColumnIndex =1;
                criteriaRowIndex++;
                criteriaColumnIndex =1;
            }

        } // while(criteriaRowIndex < criteriaArray.getRowSize())

   }


    /**
     * Calculates the database function.
     */
   public Value call(Arguments arguments, CellPosition wo, boolean real,References area) throws Exception
   {

        // Exactly three arguments are allowed. All of them are calculated before initArguments()
        // reads their values.
        arguments.sizeCheck(3,3);

        arguments.calcAll(wo,real,area);

        Value value =initArguments(arguments);

        // A result of value type 4 stops here and becomes the function's value. Otherwise the
        // search and doMain() run.
        if(value.getValueType() == 4)
        {
            return value;
        }

        searchRecordset(); //this method searchs the set in db

        value = doMain();

        return value;
    }


    /**
     * this method compared the values(criteria and datebase) and returns a bollean,
     * if the values are equals
     * @param   data db value
     * @param   value criteria  value
     * @return  true or false
     */
   public boolean compare(Value data,Value value)
   {
       String operator = new String();
       String temp =  new String();
       boolean number=false;
       Vector divided = new Vector();

       // Only string criteria can carry an operator. The text after the operator is compared as a
       // number when it scans as one, and otherwise compared as text, ignoring case.
       if(value.getValueType()==2)
       {
           temp= ((JString)value).getString();
            divided = dividToSymbolAndValue(temp);
            operator = (String)divided.elementAt(0);
            temp = (String)divided.elementAt(1);

            // Without an operator, the whole criteria value, not the split text, is matched by
            // equals().
            if(operator=="")
            {

               return isSameValue(data,value);
            }

            number=isDigit(temp); //check if the string is a value or not

         // Numeric criteria match only data of value type 0, and text criteria match only data of
         // value type 2. Example: ">=10" passes 10 and 12 but fails 9.5 and any text; ">b" passes
         // "C". An operator run not handled below, such as ">>", falls through to an equals() test
         // on the whole criteria value.
         if( operator.equals(">"))
         {

             if(number)
             {
                if(data.getValueType()==0)
                {
                    double convertNumber = getNumber(temp);
                    double dataNumber = ((JNumber)data).number;

                    if(dataNumber>convertNumber)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                 }
                else
                {

                    return false;
                }
             } //if(number)
             else
             {

                if(data.getValueType()==2)
                {
                    int result =((JString)data).getString().compareToIgnoreCase(temp);
                    if(result>0)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    return false;
                }

            } //else

         } //if(operator.equals(">"))

         if(operator.equals("<"))
         {

            if(number)
            {
                if(data.getValueType()==0)
                {
                    double convertNumber = getNumber(temp);
                    double dataNumber = ((JNumber)data).number;

                    if( dataNumber < convertNumber)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {

                    return false;

                }

            }
            else
            {
               if(data.getValueType()==2)
               {
                    int result =((JString)data).getString().compareToIgnoreCase(temp);
                    if( result<0)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    return false;
                }

            }
         }

        if(operator.equals(">="))
        {
             if(number)
             {
                 if(data.getValueType()==0)
                 {
                     double convertNumber = getNumber(temp);
                     double dataNumber = ((JNumber)data).number;

                     if(dataNumber >= convertNumber)
                     {
                         return true;
                     }
                     else
                     {
                         return false;
                     }
                 }
                 else
                {

                    return false;

                }

            }
            else
            {
                if(data.getValueType()==2)
                {
                   int result =((JString)data).getString().compareToIgnoreCase(temp);
                   if(result >= 0)
                   {
                       return true;
                   }
                   else
                   {
                        return false;
                   }
                 }
                  else
                  {
                    return false;
                  }

            }
        }

        if(operator.equals("<="))
        {
             if(number)
             {
                 if(data.getValueType()==0)
                 {
                     double convertNumber = getNumber(temp);
                     double dataNumber = ((JNumber)data).number;

                     if(dataNumber <= convertNumber)
                     {
                         return true;
                     }
                     else
                     {
                         return false;
                     }
                 }
                 else
                {

                    return false;

                }

            }
            else
            {
                if(data.getValueType()==2)
                {
                   int result =((JString)data).getString().compareToIgnoreCase(temp);
                   if(result <= 0)
                   {
                       return true;
                   }
                   else
                   {
                        return false;
                   }
                 }
                  else
                  {
                    return false;
                  }

            }
        }

         // Unlike the other operators, "<>" passes data of the other kind: "<>5" passes any text,
         // and "<>abc" passes any number.
         if(operator.equals("<>"))
        {

             if(number)
             {

                if(data.getValueType()==0)
                 {
                     double convertNumber = getNumber(temp);
                     double dataNumber = ((JNumber)data).number;

                     if(dataNumber != convertNumber)
                     {
                         return true;
                     }
                     else
                     {
                         return false;
                     }
                 }
                 else
                 {
                       return true;
                 }


            }
            else
            {
                if(data.getValueType()==2)
                {
                    int result =((JString)data).getString().compareToIgnoreCase(temp);
                    if( result != 0)
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }

                 }
                 else
                 {
                    return true;
                 }

            }
        }
        //equal
        return isSameValue(data,value);

     } //if(value.getValueType()==String)
     else
     {
            // an empty condition matches every value
            if(value.getValueType()==5)
            {
                return true;
            }

          // Non-string criteria are matched against the data value by equals().
          return isSameValue(data,value);

     }

  }

}
