/*
 * The column list of a statement.
 */
package IxmeDex;

import java.util.ArrayList;

public class ColumnList extends ArrayList<Expression>
{
}
